package de.zenlerel;

public final class R {
    private R() {}

    public static final class attr {
        public static final int proportionEnabled = 2130970205;
        public static final int proportionValue = 2130970206;

        private attr() {
        }
    }

    public static final class color {
        public static final int background_color = 2131099683;
        public static final int black = 2131099691;
        public static final int light_gray = 2131099989;
        public static final int light_gray_pressed = 2131099990;
        public static final int text_dark = 2131100704;
        public static final int text_gray = 2131100706;
        public static final int transparent = 2131100712;
        public static final int white = 2131100731;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165925;
        public static final int activity_vertical_margin = 2131165926;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int emal = 2131231142;
        public static final int fb = 2131231294;
        public static final int google = 2131231314;
        public static final int ic_search = 2131231539;
        public static final int icon_cross = 2131231581;
        public static final int instagram = 2131232041;
        public static final int mask_landscape = 2131232055;
        public static final int mask_portrait = 2131232060;
        public static final int plus_corner = 2131232151;
        public static final int progress_hud_bg = 2131232219;
        public static final int share_button = 2131232270;
        public static final int share_item_background = 2131232271;
        public static final int spinner = 2131232275;
        public static final int spinner_0 = 2131232276;
        public static final int spinner_1 = 2131232277;
        public static final int spinner_10 = 2131232278;
        public static final int spinner_11 = 2131232279;
        public static final int spinner_2 = 2131232280;
        public static final int spinner_3 = 2131232281;
        public static final int spinner_4 = 2131232282;
        public static final int spinner_5 = 2131232283;
        public static final int spinner_6 = 2131232284;
        public static final int spinner_7 = 2131232285;
        public static final int spinner_8 = 2131232286;
        public static final int spinner_9 = 2131232287;
        public static final int twitter = 2131232296;
        public static final int whatsapp = 2131232303;

        private drawable() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131951911;
        public static final int active_search_filter = 2131951912;
        public static final int app_name = 2131952053;
        public static final int apply_search_filter = 2131952055;
        public static final int article_inclusive = 2131952056;
        public static final int back_to_app = 2131952059;
        public static final int btn_viewalldesigns = 2131952092;
        public static final int cancel = 2131952127;
        public static final int choose_email_client = 2131952134;
        public static final int description_header = 2131952362;
        public static final int diag_share_bottom = 2131952412;
        public static final int diag_share_email = 2131952413;
        public static final int diag_share_facebook = 2131952414;
        public static final int diag_share_google = 2131952415;
        public static final int diag_share_instagram = 2131952416;
        public static final int diag_share_small_title = 2131952417;
        public static final int diag_share_title = 2131952418;
        public static final int diag_share_twitter = 2131952419;
        public static final int diag_share_whatsapp = 2131952420;
        public static final int download = 2131952443;
        public static final int download_design = 2131952444;
        public static final int email_body = 2131952455;
        public static final int email_subject = 2131952456;
        public static final int empty_search_1 = 2131952464;
        public static final int error404_sendmessage = 2131952467;
        public static final int error404_text1 = 2131952468;
        public static final int error404_text2 = 2131952469;
        public static final int error404_title = 2131952470;
        public static final int error_search = 2131952482;
        public static final int error_tryagain = 2131952483;
        public static final int favourite_empty = 2131952548;
        public static final int favourite_login = 2131952549;
        public static final int feed_interest_choose = 2131952552;
        public static final int feed_interest_choose_5 = 2131952553;
        public static final int feed_interest_description = 2131952554;
        public static final int feed_interest_finish = 2131952555;
        public static final int feed_interest_ok = 2131952556;
        public static final int feed_min_interests = 2131952557;
        public static final int filter_options = 2131952560;
        public static final int from = 2131952579;
        public static final int greeting_card = 2131952588;
        public static final int greeting_card_store = 2131952589;
        public static final int interests_text = 2131952775;
        public static final int label_dislike = 2131952930;
        public static final int label_downloading = 2131952937;
        public static final int label_format = 2131952962;
        public static final int label_landscape = 2131953018;
        public static final int label_like = 2131953023;
        public static final int label_liked = 2131953024;
        public static final int label_portrait = 2131953120;
        public static final int label_random = 2131953137;
        public static final int label_search = 2131953199;
        public static final int label_send = 2131953210;
        public static final int label_share = 2131953217;
        public static final int label_wait = 2131953268;
        public static final int label_whitout_photos = 2131953273;
        public static final int lang = 2131953289;
        public static final int less = 2131953301;
        public static final int lets_go = 2131953302;
        public static final int login = 2131953319;
        public static final int main_text = 2131953403;
        public static final int more = 2131953432;
        public static final int landavik_greetingcard = 2131953496;
        public static final int no_cards = 2131953502;
        public static final int no_internet = 2131953503;
        public static final int no_internet_store = 2131953504;
        public static final int not_loggedin_like = 2131953506;
        public static final int personalize_now = 2131953525;
        public static final int photo = 2131953760;
        public static final int photos = 2131953771;
        public static final int photos_plain = 2131953772;
        public static final int search_result = 2131953840;
        public static final int search_title = 2131953841;
        public static final int send_big = 2131953848;
        public static final int send_card = 2131953849;
        public static final int share = 2131953868;
        public static final int show_all = 2131953872;
        public static final int tab_favourites = 2131953900;
        public static final int template_loaded = 2131953901;
        public static final int text_all = 2131953905;
        public static final int title_interests = 2131953924;

        private string() {
        }
    }

    public static final class style {
        public static final int ProgressHUD = 2132017858;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ProportionalImageView = {2130970205, 2130970206};
        public static final int ProportionalImageView_proportionEnabled = 0;
        public static final int ProportionalImageView_proportionValue = 1;

        private styleable() {
        }
    }
}
