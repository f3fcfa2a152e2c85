package de.syvalio.visual.components;

public final class R {
    private R() {}

    public static final class array {
        public static final int dbm_com_google_android_gms_fonts_certs = 0x7f030004;
        public static final int dbm_com_google_android_gms_fonts_certs_dev = 0x7f030005;
        public static final int dbm_com_google_android_gms_fonts_certs_prod = 0x7f030006;

        private array() {}
    }

    public static final class attr {
        public static final int amount = 0x7f040144;
        public static final int circleColor = 0x7f040245;
        public static final int elevated = 0x7f040364;
        public static final int elevationState = 0x7f040369;
        public static final int iconEnd = 0x7f040417;
        public static final int iconStart = 0x7f04041d;
        public static final int iconStartRes = 0x7f04041f;
        public static final int normalStampEnabled = 0x7f0405c9;
        public static final int productDesc = 0x7f040659;
        public static final int productName = 0x7f04065a;
        public static final int selected = 0x7f04069d;
        public static final int size = 0x7f0406fc;
        public static final int smallSet = 0x7f04070c;
        public static final int startingPrice = 0x7f04072e;
        public static final int textIconTint = 0x7f0407af;
        public static final int verticalPadding = 0x7f040845;
        public static final int wideStamp = 0x7f04085a;

        private attr() {}
    }

    public static final class color {
        public static final int dbm_black = 0x7f060083;
        public static final int dbm_blue = 0x7f060084;
        public static final int dbm_green = 0x7f060085;
        public static final int dbm_light_gray = 0x7f060086;
        public static final int dbm_post_gray = 0x7f060087;
        public static final int dbm_red = 0x7f060088;
        public static final int dbm_stamp_gray = 0x7f060089;
        public static final int dbm_text_dark = 0x7f06008a;
        public static final int dbm_text_gray = 0x7f06008b;
        public static final int dbm_transparent = 0x7f06008c;
        public static final int dbm_white = 0x7f06008d;
        public static final int dbm_yellow = 0x7f06008e;
        public static final int dbm_yellow_gradient_end = 0x7f06008f;
        public static final int dbm_yellow_gradient_start = 0x7f060090;

        private color() {}
    }

    public static final class drawable {
        public static final int dbm_background_18_example = 0x7f08015b;
        public static final int dbm_background_18_example_thick = 0x7f08015c;
        public static final int dbm_background_blanko = 0x7f08015d;
        public static final int dbm_big_roll = 0x7f08015e;
        public static final int dbm_ic_add = 0x7f080163;
        public static final int dbm_ic_add_photo = 0x7f080164;
        public static final int dbm_ic_add_stamp_image = 0x7f080165;
        public static final int dbm_ic_apply_all = 0x7f080166;
        public static final int dbm_ic_arrow_back = 0x7f080167;
        public static final int dbm_ic_arrow_forward = 0x7f080168;
        public static final int dbm_ic_arrow_forward_small = 0x7f080169;
        public static final int dbm_ic_aspect_ratio = 0x7f08016a;
        public static final int dbm_ic_billing = 0x7f08016b;
        public static final int dbm_ic_cc = 0x7f08016c;
        public static final int dbm_ic_check = 0x7f08016d;
        public static final int dbm_ic_check_circle = 0x7f08016e;
        public static final int dbm_ic_clock = 0x7f08016f;
        public static final int dbm_ic_cross = 0x7f080170;
        public static final int dbm_ic_delete = 0x7f080171;
        public static final int dbm_ic_deutsche_post = 0x7f080172;
        public static final int dbm_ic_din_a4 = 0x7f080173;
        public static final int dbm_ic_din_a5 = 0x7f080174;
        public static final int dbm_ic_dropdown = 0x7f080175;
        public static final int dbm_ic_duplicate = 0x7f080176;
        public static final int dbm_ic_edit_pen = 0x7f080177;
        public static final int dbm_ic_euro = 0x7f080178;
        public static final int dbm_ic_google = 0x7f080179;
        public static final int dbm_ic_img = 0x7f08017a;
        public static final int dbm_ic_lkw = 0x7f08017b;
        public static final int dbm_ic_location = 0x7f08017c;
        public static final int dbm_ic_measure = 0x7f08017d;
        public static final int dbm_ic_minus = 0x7f08017e;
        public static final int dbm_ic_palette = 0x7f08017f;
        public static final int dbm_ic_person = 0x7f080180;
        public static final int dbm_ic_person_menu = 0x7f080181;
        public static final int dbm_ic_plus = 0x7f080182;
        public static final int dbm_ic_preview = 0x7f080183;
        public static final int dbm_ic_refresh = 0x7f080184;
        public static final int dbm_ic_roll = 0x7f080185;
        public static final int dbm_ic_shopping_cart = 0x7f080186;
        public static final int dbm_ic_shuffle = 0x7f080187;
        public static final int dbm_ic_stamp_long = 0x7f080188;
        public static final int dbm_ic_stamp_short = 0x7f080189;
        public static final int dbm_ic_staple = 0x7f08018a;
        public static final int dbm_ic_stop = 0x7f08018b;
        public static final int dbm_ic_three_dots_horizontal = 0x7f08018c;
        public static final int dbm_ic_three_dots_vertical = 0x7f08018d;
        public static final int dbm_ic_warning = 0x7f08018e;
        public static final int dbm_ic_warning_triangle = 0x7f08018f;
        public static final int dbm_img_bestseller = 0x7f080190;
        public static final int dbm_img_normal_stamp = 0x7f080191;
        public static final int dbm_img_wide_stamp = 0x7f080192;
        public static final int dbm_sliderexample = 0x7f080197;
        public static final int dbm_splash_branding = 0x7f080198;
        public static final int dbm_splash_icon = 0x7f080199;

        private drawable() {}
    }

    public static final class id {
        public static final int dbmIconTextButtonTest = 0x7f0a0202;
        public static final int dbmSmallIconButtonTest = 0x7f0a0203;
        public static final int dbmStandardButtonTest = 0x7f0a0204;
        public static final int full = 0x7f0a0300;
        public static final int small = 0x7f0a0700;
        public static final int standard = 0x7f0a071e;

        private id() {}
    }

    public static final class layout {
        public static final int dbm_testlayout = 0x7f0d00a5;

        private layout() {}
    }

    public static final class plurals {
        public static final int dbm_bogen_plural = 0x7f110000;
        public static final int dbm_copies_plural = 0x7f110001;
        public static final int dbm_roll_plural = 0x7f110002;

        private plurals() {}
    }

    public static final class string {
        public static final int dbm_accept_toc_data = 0x7f130247;
        public static final int dbm_add = 0x7f130248;
        public static final int dbm_add_new_address = 0x7f130249;
        public static final int dbm_additional_address = 0x7f13024a;
        public static final int dbm_agree_and_continue = 0x7f13024b;
        public static final int dbm_apiexception_text = 0x7f13024c;
        public static final int dbm_apiexception_title = 0x7f13024d;
        public static final int dbm_apply = 0x7f13024e;
        public static final int dbm_apply_all = 0x7f13024f;
        public static final int dbm_article = 0x7f130250;
        public static final int dbm_billing_address = 0x7f130251;
        public static final int dbm_cancel = 0x7f130252;
        public static final int dbm_canceled = 0x7f130253;
        public static final int dbm_change_address = 0x7f130254;
        public static final int dbm_change_background = 0x7f130255;
        public static final int dbm_change_password = 0x7f130256;
        public static final int dbm_check_information_text = 0x7f130257;
        public static final int dbm_check_order = 0x7f130258;
        public static final int dbm_choose_format_quantity = 0x7f130259;
        public static final int dbm_city = 0x7f13025a;
        public static final int dbm_close = 0x7f13025b;
        public static final int dbm_configure_roll = 0x7f13025c;
        public static final int dbm_confirm_image_rights = 0x7f13025d;
        public static final int dbm_confirm_new_password = 0x7f13025e;
        public static final int dbm_continue_button = 0x7f13025f;
        public static final int dbm_copies = 0x7f130260;
        public static final int dbm_country = 0x7f130261;
        public static final int dbm_current_password = 0x7f130262;
        public static final int dbm_delete = 0x7f130263;
        public static final int dbm_delete_account = 0x7f130264;
        public static final int dbm_delete_all = 0x7f130265;
        public static final int dbm_delivery_only_germany = 0x7f130266;
        public static final int dbm_design_your_stamp = 0x7f130267;
        public static final int dbm_details = 0x7f130268;
        public static final int dbm_diag_apply_all_text = 0x7f130269;
        public static final int dbm_diag_apply_all_title = 0x7f13026a;
        public static final int dbm_diag_continue_title = 0x7f13026b;
        public static final int dbm_diag_delete_all_text = 0x7f13026c;
        public static final int dbm_diag_delete_all_title = 0x7f13026d;
        public static final int dbm_diag_low_quality_text = 0x7f13026e;
        public static final int dbm_diag_resume_text = 0x7f13026f;
        public static final int dbm_diag_upload_failed_title = 0x7f130270;
        public static final int dbm_discard = 0x7f130271;
        public static final int dbm_duplicate = 0x7f130272;
        public static final int dbm_edit = 0x7f130273;
        public static final int dbm_edit_address = 0x7f130274;
        public static final int dbm_email_address = 0x7f130275;
        public static final int dbm_field_not_empty = 0x7f130276;
        public static final int dbm_first_name = 0x7f130277;
        public static final int dbm_forgot_password = 0x7f130278;
        public static final int dbm_format = 0x7f130279;
        public static final int dbm_from = 0x7f13027a;
        public static final int dbm_general_error_text = 0x7f13027b;
        public static final int dbm_general_error_title = 0x7f13027c;
        public static final int dbm_germany = 0x7f13027d;
        public static final int dbm_hello = 0x7f13027e;
        public static final int dbm_hide = 0x7f13027f;
        public static final int dbm_hint = 0x7f130280;
        public static final int dbm_house_number = 0x7f130282;
        public static final int dbm_image_licenses = 0x7f130283;
        public static final int dbm_images_being_edited = 0x7f130284;
        public static final int dbm_images_being_uploaded = 0x7f130285;
        public static final int dbm_international = 0x7f130286;
        public static final int dbm_international_postage = 0x7f130287;
        public static final int dbm_invalidcredentialsexception_text = 0x7f130288;
        public static final int dbm_invalidpasswordexception_text = 0x7f130289;
        public static final int dbm_last_name = 0x7f13028a;
        public static final int dbm_login_failed = 0x7f13028c;
        public static final int dbm_login_failed_text = 0x7f13028d;
        public static final int dbm_login_or_register = 0x7f13028e;
        public static final int dbm_login_with_email = 0x7f13028f;
        public static final int dbm_mr = 0x7f130290;
        public static final int dbm_mrs = 0x7f130291;
        public static final int dbm_my_account = 0x7f130292;
        public static final int dbm_my_billing_address = 0x7f130293;
        public static final int dbm_my_delivery_address = 0x7f130294;
        public static final int dbm_my_orders = 0x7f130295;
        public static final int dbm_national_postage = 0x7f130296;
        public static final int dbm_networkexception_text = 0x7f130297;
        public static final int dbm_networkexception_title = 0x7f130298;
        public static final int dbm_new_address = 0x7f130299;
        public static final int dbm_new_password = 0x7f13029a;
        public static final int dbm_no_account_yet = 0x7f13029b;
        public static final int dbm_no_special_character = 0x7f13029c;
        public static final int dbm_note_image_licenses = 0x7f13029d;
        public static final int dbm_ok = 0x7f13029e;
        public static final int dbm_order_details = 0x7f13029f;
        public static final int dbm_order_now = 0x7f1302a0;
        public static final int dbm_ordered = 0x7f1302a1;
        public static final int dbm_paid = 0x7f1302a2;
        public static final int dbm_password = 0x7f1302a3;
        public static final int dbm_password_too_short = 0x7f1302a4;
        public static final int dbm_passwords_do_not_match = 0x7f1302a5;
        public static final int dbm_personal_data = 0x7f1302a6;
        public static final int dbm_phone_number = 0x7f1302a7;
        public static final int dbm_please_confirm_image_rights = 0x7f1302a8;
        public static final int dbm_please_enter_password = 0x7f1302a9;
        public static final int dbm_please_wait = 0x7f1302aa;
        public static final int dbm_postage = 0x7f1302ab;
        public static final int dbm_postage_value = 0x7f1302ac;
        public static final int dbm_privacy_policy = 0x7f1302ad;
        public static final int dbm_quantity = 0x7f1302ae;
        public static final int dbm_refunded = 0x7f1302af;
        public static final int dbm_register = 0x7f1302b0;
        public static final int dbm_register_legal_text = 0x7f1302b1;
        public static final int dbm_register_validation_error_email = 0x7f1302b2;
        public static final int dbm_register_validation_error_first_name = 0x7f1302b3;
        public static final int dbm_register_validation_error_last_name = 0x7f1302b4;
        public static final int dbm_register_validation_error_password = 0x7f1302b5;
        public static final int dbm_registration_failed = 0x7f1302b6;
        public static final int dbm_registration_failed_text = 0x7f1302b7;
        public static final int dbm_registrationexception_text = 0x7f1302b8;
        public static final int dbm_replace = 0x7f1302b9;
        public static final int dbm_replace_standard_address = 0x7f1302ba;
        public static final int dbm_replace_standard_address_text = 0x7f1302bb;
        public static final int dbm_reset = 0x7f1302bc;
        public static final int dbm_resume = 0x7f1302bd;
        public static final int dbm_roll = 0x7f1302bf;
        public static final int dbm_roll_quantity = 0x7f1302c0;
        public static final int dbm_save = 0x7f1302c1;
        public static final int dbm_select = 0x7f1302c2;
        public static final int dbm_select_background = 0x7f1302c3;
        public static final int dbm_sent = 0x7f1302c4;
        public static final int dbm_sex = 0x7f1302c5;
        public static final int dbm_shipping_address = 0x7f1302c6;
        public static final int dbm_shipping_and_packing = 0x7f1302c7;
        public static final int dbm_shipping_as_billing = 0x7f1302c8;
        public static final int dbm_show = 0x7f1302c9;
        public static final int dbm_shuffle_all = 0x7f1302ca;
        public static final int dbm_stamps_per_roll = 0x7f1302cb;
        public static final int dbm_street = 0x7f1302cc;
        public static final int dbm_terms_and_conditions = 0x7f1302cd;
        public static final int dbm_thanks_for_your_order = 0x7f1302ce;
        public static final int dbm_title = 0x7f1302cf;
        public static final int dbm_to_checkout = 0x7f1302d0;
        public static final int dbm_total = 0x7f1302d1;
        public static final int dbm_total_gross = 0x7f1302d2;
        public static final int dbm_total_net = 0x7f1302d3;
        public static final int dbm_use_as_standard_billing_address = 0x7f1302d4;
        public static final int dbm_use_as_standard_delivery_address = 0x7f1302d5;
        public static final int dbm_vat = 0x7f1302d6;
        public static final int dbm_zip = 0x7f1302d8;

        private string() {}
    }

    public static final class styleable {
        public static final int[] DbmAddressCard;
        public static final int DbmAddressCard_android_enabled = 0;
        public static final int DbmAddressCard_android_paddingBottom = 2;
        public static final int DbmAddressCard_android_paddingEnd = 5;
        public static final int DbmAddressCard_android_paddingStart = 4;
        public static final int DbmAddressCard_android_paddingTop = 1;
        public static final int DbmAddressCard_android_text = 3;
        public static final int DbmAddressCard_selected = 6;

        public static final int[] DbmAmountPicker;
        public static final int DbmAmountPicker_amount = 4;
        public static final int DbmAmountPicker_android_paddingBottom = 1;
        public static final int DbmAmountPicker_android_paddingEnd = 3;
        public static final int DbmAmountPicker_android_paddingStart = 2;
        public static final int DbmAmountPicker_android_paddingTop = 0;

        public static final int[] DbmBackgroundSelectionCard;
        public static final int DbmBackgroundSelectionCard_android_paddingBottom = 1;
        public static final int DbmBackgroundSelectionCard_android_paddingEnd = 3;
        public static final int DbmBackgroundSelectionCard_android_paddingStart = 2;
        public static final int DbmBackgroundSelectionCard_android_paddingTop = 0;

        public static final int[] DbmIconTextButton;
        public static final int DbmIconTextButton_android_icon = 0;
        public static final int DbmIconTextButton_android_paddingBottom = 2;
        public static final int DbmIconTextButton_android_paddingEnd = 5;
        public static final int DbmIconTextButton_android_paddingStart = 4;
        public static final int DbmIconTextButton_android_paddingTop = 1;
        public static final int DbmIconTextButton_android_text = 3;
        public static final int DbmIconTextButton_circleColor = 6;
        public static final int DbmIconTextButton_textIconTint = 7;

        public static final int[] DbmNoPaddingButton;
        public static final int DbmNoPaddingButton_android_icon = 0;
        public static final int DbmNoPaddingButton_android_text = 1;
        public static final int DbmNoPaddingButton_textIconTint = 2;
        public static final int DbmNoPaddingButton_verticalPadding = 3;

        public static final int[] DbmOAuthButton;
        public static final int DbmOAuthButton_android_paddingBottom = 1;
        public static final int DbmOAuthButton_android_paddingEnd = 4;
        public static final int DbmOAuthButton_android_paddingStart = 3;
        public static final int DbmOAuthButton_android_paddingTop = 0;
        public static final int DbmOAuthButton_android_text = 2;
        public static final int DbmOAuthButton_elevationState = 5;
        public static final int DbmOAuthButton_iconStartRes = 6;

        public static final int[] DbmOrderDetailsCard;
        public static final int DbmOrderDetailsCard_android_paddingBottom = 1;
        public static final int DbmOrderDetailsCard_android_paddingEnd = 3;
        public static final int DbmOrderDetailsCard_android_paddingStart = 2;
        public static final int DbmOrderDetailsCard_android_paddingTop = 0;

        public static final int[] DbmPostageSelectionButton;
        public static final int DbmPostageSelectionButton_android_paddingBottom = 1;
        public static final int DbmPostageSelectionButton_android_paddingEnd = 3;
        public static final int DbmPostageSelectionButton_android_paddingStart = 2;
        public static final int DbmPostageSelectionButton_android_paddingTop = 0;

        public static final int[] DbmProductCard;
        public static final int DbmProductCard_android_paddingBottom = 1;
        public static final int DbmProductCard_android_paddingEnd = 3;
        public static final int DbmProductCard_android_paddingStart = 2;
        public static final int DbmProductCard_android_paddingTop = 0;
        public static final int DbmProductCard_productDesc = 4;
        public static final int DbmProductCard_productName = 5;
        public static final int DbmProductCard_startingPrice = 6;

        public static final int[] DbmRollConfigurationCard;
        public static final int DbmRollConfigurationCard_android_paddingBottom = 1;
        public static final int DbmRollConfigurationCard_android_paddingEnd = 3;
        public static final int DbmRollConfigurationCard_android_paddingStart = 2;
        public static final int DbmRollConfigurationCard_android_paddingTop = 0;

        public static final int[] DbmSmallIconButton;
        public static final int DbmSmallIconButton_android_icon = 0;
        public static final int DbmSmallIconButton_android_paddingBottom = 2;
        public static final int DbmSmallIconButton_android_paddingEnd = 4;
        public static final int DbmSmallIconButton_android_paddingStart = 3;
        public static final int DbmSmallIconButton_android_paddingTop = 1;
        public static final int DbmSmallIconButton_circleColor = 5;
        public static final int DbmSmallIconButton_textIconTint = 6;

        public static final int[] DbmStampCard;
        public static final int DbmStampCard_android_paddingBottom = 1;
        public static final int DbmStampCard_android_paddingEnd = 4;
        public static final int DbmStampCard_android_paddingStart = 3;
        public static final int DbmStampCard_android_paddingTop = 0;
        public static final int DbmStampCard_android_text = 2;

        public static final int[] DbmStampCustomizationItem;
        public static final int DbmStampCustomizationItem_android_paddingBottom = 1;
        public static final int DbmStampCustomizationItem_android_paddingEnd = 3;
        public static final int DbmStampCustomizationItem_android_paddingStart = 2;
        public static final int DbmStampCustomizationItem_android_paddingTop = 0;

        public static final int[] DbmStampPreview;
        public static final int DbmStampPreview_android_paddingBottom = 1;
        public static final int DbmStampPreview_android_paddingEnd = 3;
        public static final int DbmStampPreview_android_paddingStart = 2;
        public static final int DbmStampPreview_android_paddingTop = 0;
        public static final int DbmStampPreview_smallSet = 4;
        public static final int DbmStampPreview_wideStamp = 5;

        public static final int[] DbmStampSwitch;
        public static final int DbmStampSwitch_android_paddingBottom = 1;
        public static final int DbmStampSwitch_android_paddingEnd = 3;
        public static final int DbmStampSwitch_android_paddingStart = 2;
        public static final int DbmStampSwitch_android_paddingTop = 0;
        public static final int DbmStampSwitch_normalStampEnabled = 4;

        public static final int[] DbmStandardButton;
        public static final int DbmStandardButton_android_color = 4;
        public static final int DbmStandardButton_android_enabled = 0;
        public static final int DbmStandardButton_android_paddingBottom = 2;
        public static final int DbmStandardButton_android_paddingEnd = 6;
        public static final int DbmStandardButton_android_paddingStart = 5;
        public static final int DbmStandardButton_android_paddingTop = 1;
        public static final int DbmStandardButton_android_text = 3;
        public static final int DbmStandardButton_elevated = 7;
        public static final int DbmStandardButton_iconEnd = 8;
        public static final int DbmStandardButton_iconStart = 9;
        public static final int DbmStandardButton_size = 10;
        public static final int DbmStandardButton_textIconTint = 11;

        public static final int[] DbmTextOrderCard;
        public static final int DbmTextOrderCard_android_paddingBottom = 1;
        public static final int DbmTextOrderCard_android_paddingEnd = 4;
        public static final int DbmTextOrderCard_android_paddingStart = 3;
        public static final int DbmTextOrderCard_android_paddingTop = 0;
        public static final int DbmTextOrderCard_android_text = 2;

        static {
            DbmAddressCard = new int[] { android.R.attr.enabled, android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.text, android.R.attr.paddingStart, android.R.attr.paddingEnd, R.attr.selected };
            DbmAmountPicker = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.paddingStart, android.R.attr.paddingEnd, R.attr.amount };
            DbmBackgroundSelectionCard = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.paddingStart, android.R.attr.paddingEnd };
            DbmIconTextButton = new int[] { android.R.attr.icon, android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.text, android.R.attr.paddingStart, android.R.attr.paddingEnd, R.attr.circleColor, R.attr.textIconTint };
            DbmNoPaddingButton = new int[] { android.R.attr.icon, android.R.attr.text, R.attr.textIconTint, R.attr.verticalPadding };
            DbmOAuthButton = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.text, android.R.attr.paddingStart, android.R.attr.paddingEnd, R.attr.elevationState, R.attr.iconStartRes };
            DbmOrderDetailsCard = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.paddingStart, android.R.attr.paddingEnd };
            DbmPostageSelectionButton = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.paddingStart, android.R.attr.paddingEnd };
            DbmProductCard = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.paddingStart, android.R.attr.paddingEnd, R.attr.productDesc, R.attr.productName, R.attr.startingPrice };
            DbmRollConfigurationCard = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.paddingStart, android.R.attr.paddingEnd };
            DbmSmallIconButton = new int[] { android.R.attr.icon, android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.paddingStart, android.R.attr.paddingEnd, R.attr.circleColor, R.attr.textIconTint };
            DbmStampCard = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.text, android.R.attr.paddingStart, android.R.attr.paddingEnd };
            DbmStampCustomizationItem = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.paddingStart, android.R.attr.paddingEnd };
            DbmStampPreview = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.paddingStart, android.R.attr.paddingEnd, R.attr.smallSet, R.attr.wideStamp };
            DbmStampSwitch = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.paddingStart, android.R.attr.paddingEnd, R.attr.normalStampEnabled };
            DbmStandardButton = new int[] { android.R.attr.enabled, android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.text, android.R.attr.color, android.R.attr.paddingStart, android.R.attr.paddingEnd, R.attr.elevated, R.attr.iconEnd, R.attr.iconStart, R.attr.size, R.attr.textIconTint };
            DbmTextOrderCard = new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.text, android.R.attr.paddingStart, android.R.attr.paddingEnd };
        }

        private styleable() {}
    }
}
