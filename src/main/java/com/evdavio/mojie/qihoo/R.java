package com.evdavio.mojie.qihoo;

public final class R {
    public static final class anim {
        public static final int zsht_loading=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int zsht_authcode_style=0x7f020000;
        public static final int zsht_back=0x7f020001;
        public static final int zsht_back_pressed=0x7f020002;
        public static final int zsht_back_style=0x7f020003;
        public static final int zsht_button=0x7f020004;
        public static final int zsht_button_pressed=0x7f020005;
        public static final int zsht_button_style=0x7f020006;
        public static final int zsht_get_authcode_button=0x7f020007;
        public static final int zsht_get_authcode_button_pressed=0x7f020008;
        public static final int zsht_input=0x7f020009;
        public static final int zsht_input_focused=0x7f02000a;
        public static final int zsht_input_style=0x7f02000b;
        public static final int zsht_keyboard_background=0x7f02000c;
        public static final int zsht_keyboard_button=0x7f02000d;
        public static final int zsht_keyboard_title=0x7f02000e;
        public static final int zsht_line=0x7f02000f;
        public static final int zsht_loading_01=0x7f020010;
        public static final int zsht_loading_02=0x7f020011;
        public static final int zsht_loading_03=0x7f020012;
        public static final int zsht_loading_04=0x7f020013;
        public static final int zsht_loading_05=0x7f020014;
        public static final int zsht_loading_06=0x7f020015;
        public static final int zsht_loading_07=0x7f020016;
        public static final int zsht_loading_logo=0x7f020017;
        public static final int zsht_order_message=0x7f020018;
        public static final int zsht_success=0x7f020019;
        public static final int zsht_title=0x7f02001a;
        public static final int zsht_title_image=0x7f02001b;
    }
    public static final class id {
        public static final int linearLayout=0x7f070030;
        public static final int tv1=0x7f070016;
        public static final int tv2=0x7f070017;
        public static final int zsht_authcodeLayout=0x7f070028;
        public static final int zsht_bankcardLinearLayout=0x7f070003;
        public static final int zsht_bankcard_name_Layout=0x7f07000b;
        public static final int zsht_bankcard_password_Layout=0x7f070011;
        public static final int zsht_bankcard_security_code_Layout=0x7f07000f;
        public static final int zsht_bankcard_validity_Layout=0x7f07000d;
        public static final int zsht_bt_checkout_counter_pay_confirm=0x7f070014;
        public static final int zsht_bt_item=0x7f07001c;
        public static final int zsht_bt_success=0x7f07001f;
        public static final int zsht_bt_user_message_confirm=0x7f07002f;
        public static final int zsht_bt_user_message_getAuthCode=0x7f070029;
        public static final int zsht_cb_bankcard_agreement=0x7f07002d;
        public static final int zsht_cb_nextAuth=0x7f070013;
        public static final int zsht_credit_pointout_Layout=0x7f070015;
        public static final int zsht_ed_checkout_counter_bankcard_password=0x7f070012;
        public static final int zsht_ed_user_message_IDnumber=0x7f070025;
        public static final int zsht_ed_user_message_authCode=0x7f07002b;
        public static final int zsht_ed_user_message_bankcard_card_number=0x7f070024;
        public static final int zsht_ed_user_message_phone_number=0x7f070027;
        public static final int zsht_ed_user_message_realName=0x7f070026;
        public static final int zsht_fram_title=0x7f070000;
        public static final int zsht_gv_keyboard=0x7f07001b;
        public static final int zsht_keyboardLayout=0x7f070018;
        public static final int zsht_layout_agreement=0x7f07002c;
        public static final int zsht_linearLayout=0x7f070005;
        public static final int zsht_loading_process_dialog_progressBar=0x7f07001d;
        public static final int zsht_popViewLinearLayout=0x7f070019;
        public static final int zsht_scrollViewLayout=0x7f070004;
        public static final int zsht_tv_VIP_message=0x7f070020;
        public static final int zsht_tv_bankcard_agreement=0x7f07002e;
        public static final int zsht_tv_bankcard_agreement_back=0x7f070001;
        public static final int zsht_tv_bankcard_agreement_text=0x7f070002;
        public static final int zsht_tv_checkout_counter_bank=0x7f070009;
        public static final int zsht_tv_checkout_counter_bankcard_back=0x7f070006;
        public static final int zsht_tv_checkout_counter_bankcard_name=0x7f07000c;
        public static final int zsht_tv_checkout_counter_bankcard_number=0x7f07000a;
        public static final int zsht_tv_checkout_counter_bankcard_orderAmt=0x7f070008;
        public static final int zsht_tv_checkout_counter_bankcard_orderInfo=0x7f070007;
        public static final int zsht_tv_checkout_counter_bankcard_security_code=0x7f070010;
        public static final int zsht_tv_checkout_counter_bankcard_validity=0x7f07000e;
        public static final int zsht_tv_pay_orderAmt=0x7f070023;
        public static final int zsht_tv_pay_orderInfo=0x7f070022;
        public static final int zsht_tv_success_pointout=0x7f07001e;
        public static final int zsht_tv_title=0x7f07001a;
        public static final int zsht_tv_user_message_authCode=0x7f07002a;
        public static final int zsht_tv_user_message_back=0x7f070021;
    }
    public static final class layout {
        public static final int zsht_bankcard_agreement=0x7f030000;
        public static final int zsht_bankcard_pay=0x7f030001;
        public static final int zsht_griditems=0x7f030002;
        public static final int zsht_loading_process_dialog_anim=0x7f030003;
        public static final int zsht_success_page=0x7f030004;
        public static final int zsht_user_message=0x7f030005;
    }
    public static final class string {
        public static final int zsht_360pay=0x7f050003;
        public static final int zsht_agreement=0x7f050022;
        public static final int zsht_agreement_title=0x7f050008;
        public static final int zsht_authcode=0x7f050012;
        public static final int zsht_authcode_six=0x7f050013;
        public static final int zsht_back=0x7f050006;
        public static final int zsht_bankcard_message_input=0x7f050014;
        public static final int zsht_bankcard_number_input=0x7f050016;
        public static final int zsht_bt_get_authcode=0x7f050007;
        public static final int zsht_checkout_counter=0x7f050005;
        public static final int zsht_credit_pointout_text=0x7f05001e;
        public static final int zsht_hint_bankcard_number=0x7f050015;
        public static final int zsht_hint_id_number_input=0x7f050009;
        public static final int zsht_hint_security_code=0x7f05001b;
        public static final int zsht_hint_validity=0x7f05001a;
        public static final int zsht_id_number=0x7f05000a;
        public static final int zsht_not_send_authcode=0x7f050020;
        public static final int zsht_ok=0x7f050002;
        public static final int zsht_password_safe_keyboard=0x7f050004;
        public static final int zsht_pay_back=0x7f050001;
        public static final int zsht_pay_bankcard_number=0x7f050017;
        public static final int zsht_pay_cancel=0x7f050000;
        public static final int zsht_pay_password=0x7f050019;
        public static final int zsht_pay_password_six=0x7f050018;
        public static final int zsht_phone_input=0x7f050011;
        public static final int zsht_phone_number_xml=0x7f050010;
        public static final int zsht_pointout_title=0x7f05001c;
        public static final int zsht_read_agree=0x7f05001f;
        public static final int zsht_real_name=0x7f05000b;
        public static final int zsht_real_name_input=0x7f05000c;
        public static final int zsht_security_code=0x7f05000f;
        public static final int zsht_support_banks=0x7f050021;
        public static final int zsht_user_name=0x7f05000d;
        public static final int zsht_usermessage_pointout_text=0x7f05001d;
        public static final int zsht_validity=0x7f05000e;
    }
    public static final class style {
        public static final int dialogAct=0x7f060013;
        public static final int zsht_BackgroundScrollViewStyle=0x7f060000;
        public static final int zsht_ConfirmButtonStyle=0x7f060012;
        public static final int zsht_InputEditTextStyle=0x7f060011;
        public static final int zsht_InputLayoutStyle=0x7f06000f;
        public static final int zsht_InputTitleStyle=0x7f060010;
        public static final int zsht_InvisibleLineStyle=0x7f060008;
        public static final int zsht_OrderAmtTextViewStyle=0x7f06000e;
        public static final int zsht_OrderInfoLineStyle=0x7f06000d;
        public static final int zsht_OrderInfoTextViewStyle=0x7f06000c;
        public static final int zsht_OrderLayoutStyle=0x7f06000b;
        public static final int zsht_OutmostLinearLayoutStyle=0x7f060001;
        public static final int zsht_TitleBackButtonStyle=0x7f060002;
        public static final int zsht_TitleBackgroundStyle=0x7f060007;
        public static final int zsht_TitleFramLayoutStyle=0x7f06000a;
        public static final int zsht_TitleImageStyle=0x7f060004;
        public static final int zsht_TitleLayoutStyle=0x7f060009;
        public static final int zsht_TitleStyle=0x7f060006;
        public static final int zsht_TitleTextStyle=0x7f060003;
        public static final int zsht_TitleTextViewStyle=0x7f060005;
    }
}
