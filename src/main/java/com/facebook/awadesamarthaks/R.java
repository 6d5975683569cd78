package com.facebook.awadesamarthaks;

public final class R {

    public static final class anim {
        public static final int animationfile = 2130968576;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int bg_col = 2131034112;
        public static final int black_col = 2131034114;
        public static final int btn_col = 2131034118;
        public static final int header_col1 = 2131034119;
        public static final int menu_bg_col = 2131034117;
        public static final int red_col = 2131034116;
        public static final int silver_col = 2131034113;
        public static final int text_col = 2131034120;
        public static final int white_col = 2131034115;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class drawable {
        public static final int aana = 2130837504;
        public static final int awade_img = 2130837505;
        public static final int awade_name = 2130837506;
        public static final int awadename = 2130837507;
        public static final int awadw_samarthak = 2130837508;
        public static final int basic_facility = 2130837509;
        public static final int best_work = 2130837510;
        public static final int bg = 2130837511;
        public static final int business = 2130837512;
        public static final int butten = 2130837513;
        public static final int cancel = 2130837514;
        public static final int dada = 2130837515;
        public static final int education = 2130837516;
        public static final int facebook_img = 2130837517;
        public static final int frammer = 2130837518;
        public static final int kal = 2130837519;
        public static final int latext_news = 2130837520;
        public static final int logo1 = 2130837521;
        public static final int menu1 = 2130837522;
        public static final int news = 2130837523;
        public static final int next_step = 2130837524;
        public static final int no_image = 2130837525;
        public static final int photoawade = 2130837526;
        public static final int photogallery = 2130837527;
        public static final int pic_border = 2130837528;
        public static final int shadow = 2130837529;
        public static final int slid_img = 2130837530;
        public static final int social_work = 2130837531;
        public static final int splash = 2130837532;
        public static final int title_name = 2130837533;
        public static final int tumcha_salaimg = 2130837534;
        public static final int vachan_img = 2130837535;
        public static final int youtube_img = 2130837536;
    }

    public static final class id {
        public static final int ImageView01 = 2131296267;
        public static final int ImageView02 = 2131296302;
        public static final int LinearLayout1 = 2131296280;
        public static final int TableRow01 = 2131296328;
        public static final int TableRow02 = 2131296329;
        public static final int TableRow03 = 2131296334;
        public static final int TableRow04 = 2131296332;
        public static final int TableRow05 = 2131296333;
        public static final int abc123 = 2131296296;
        public static final int abt_tv_abt = 2131296257;
        public static final int app = 2131296281;
        public static final int btn_fb_post_to_wall = 2131296277;
        public static final int btn_fblogin = 2131296275;
        public static final int btn_get_profile = 2131296278;
        public static final int btn_image = 2131296276;
        public static final int btn_show_access_tokens = 2131296279;
        public static final int btnshare = 2131296346;
        public static final int detail_img_image = 2131296258;
        public static final int detail_tv_details = 2131296260;
        public static final int detail_tv_heding = 2131296259;
        public static final int details_bt_share = 2131296262;
        public static final int dilog_cancel = 2131296294;
        public static final int fb_comment = 2131296318;
        public static final int fb_img = 2131296311;
        public static final int fb_like = 2131296315;
        public static final int fb_message = 2131296312;
        public static final int fb_share = 2131296320;
        public static final int fb_view = 2131296310;
        public static final int fr_tr_aana = 2131296269;
        public static final int fr_tr_awadw_samarthak = 2131296263;
        public static final int fr_tr_dada = 2131296272;
        public static final int fr_tr_kal = 2131296266;
        public static final int fr_tv_aana = 2131296271;
        public static final int fr_tv_awadw_samarthak = 2131296265;
        public static final int fr_tv_dada = 2131296274;
        public static final int fr_tv_kal = 2131296268;
        public static final int gridView = 2131296304;
        public static final int horizontalScrollView1 = 2131296343;
        public static final int image = 2131296347;
        public static final int imageView1 = 2131296264;
        public static final int imageView2 = 2131296273;
        public static final int imageView3 = 2131296270;
        public static final int imageView5 = 2131296288;
        public static final int imageView7 = 2131296290;
        public static final int imageView9 = 2131296292;
        public static final int img_youtube = 2131296354;
        public static final int kame_lly_mahatva = 2131296301;
        public static final int kame_lly_mulbhut = 2131296297;
        public static final int kame_lly_samajik = 2131296300;
        public static final int kame_lly_shetkari = 2131296299;
        public static final int kame_lly_shikshan = 2131296303;
        public static final int kame_lly_udoga = 2131296298;
        public static final int list_img_photo = 2131296349;
        public static final int list_lly_listposi = 2131296348;
        public static final int list_tv_detail = 2131296351;
        public static final int list_tv_tital = 2131296350;
        public static final int lv_list = 2131296324;
        public static final int menu_img_logo = 2131296285;
        public static final int menu_img_scrollimg = 2131296282;
        public static final int menu_lly_latestnews = 2131296287;
        public static final int menu_lly_main = 2131296325;
        public static final int menu_lly_nextstape = 2131296286;
        public static final int menu_lly_photogallry = 2131296289;
        public static final int menu_lly_workdone = 2131296284;
        public static final int menu_lly_youradvice = 2131296291;
        public static final int menu_menu0 = 2131296326;
        public static final int menu_menu1 = 2131296330;
        public static final int menu_menu2 = 2131296335;
        public static final int menu_menu3 = 2131296337;
        public static final int menu_menu4 = 2131296339;
        public static final int menu_menu5 = 2131296341;
        public static final int menu_tr_fb = 2131296293;
        public static final int menu_tr_youtube = 2131296295;
        public static final int menu_tv_menu0 = 2131296327;
        public static final int menu_tv_menu1 = 2131296331;
        public static final int menu_tv_menu2 = 2131296336;
        public static final int menu_tv_menu3 = 2131296338;
        public static final int menu_tv_menu4 = 2131296340;
        public static final int menu_tv_menu5 = 2131296342;
        public static final int menu_tv_news = 2131296283;
        public static final int rech_btn_cancel = 2131296307;
        public static final int rech_btn_submit = 2131296308;
        public static final int rech_et_msg = 2131296306;
        public static final int rech_et_name = 2131296305;
        public static final int row_name = 2131296352;
        public static final int row_position = 2131296353;
        public static final int scrollView1 = 2131296256;
        public static final int tableRow1 = 2131296261;
        public static final int tableRow2 = 2131296313;
        public static final int tableRow3 = 2131296316;
        public static final int tableRow4 = 2131296319;
        public static final int textView2 = 2131296314;
        public static final int textView4 = 2131296317;
        public static final int top_img_logo = 2131296323;
        public static final int top_img_menu = 2131296321;
        public static final int top_img_tital = 2131296322;
        public static final int tv_ads = 2131296344;
        public static final int userVideoThumbImageView = 2131296355;
        public static final int userVideoTitleTextView = 2131296356;
        public static final int videoView = 2131296357;
        public static final int videosListView = 2131296309;
        public static final int webView1 = 2131296345;
    }

    public static final class layout {
        public static final int activity_aboutus = 2130903040;
        public static final int activity_details = 2130903041;
        public static final int activity_facebook = 2130903042;
        public static final int activity_fb = 2130903043;
        public static final int activity_list = 2130903044;
        public static final int activity_listevent = 2130903045;
        public static final int activity_menu = 2130903046;
        public static final int activity_menu_kame = 2130903047;
        public static final int activity_photo = 2130903048;
        public static final int activity_reachus = 2130903049;
        public static final int activity_splash = 2130903050;
        public static final int activity_tab = 2130903051;
        public static final int activity_youtube = 2130903052;
        public static final int facebook = 2130903053;
        public static final int layout_facebook = 2130903054;
        public static final int layout_header = 2130903055;
        public static final int layout_listview = 2130903056;
        public static final int layout_menu = 2130903057;
        public static final int layout_news = 2130903058;
        public static final int layout_webview = 2130903059;
        public static final int main = 2130903060;
        public static final int row_grid = 2130903061;
        public static final int row_img_list = 2130903062;
        public static final int row_name_position = 2130903063;
        public static final int row_youtube_video = 2130903064;
        public static final int vdoshow = 2130903065;
    }

    public static final class string {
        public static final int EclairActivityTitle = 2131165209;
        public static final int FeedbackActivityTitle = 2131165208;
        public static final int FroyoActivityTitle = 2131165210;
        public static final int GingerbreadActivityTitle = 2131165211;
        public static final int HomeActivityTitle = 2131165207;
        public static final int HoneycombActivityTitle = 2131165212;
        public static final int ICSActivityTitle = 2131165213;
        public static final int JellyBeanActivityTitle = 2131165214;
        public static final int abtus = 2131165237;
        public static final int abtushd = 2131165236;
        public static final int addr = 2131165238;
        public static final int already_registered = 2131165220;
        public static final int app_name = 2131165184;
        public static final int b_cancel = 2131165199;
        public static final int b_fo_password = 2131165198;
        public static final int b_signIn = 2131165195;
        public static final int b_signOut = 2131165197;
        public static final int b_signUp = 2131165196;
        public static final int b_submit = 2131165200;
        public static final int country_prompt = 2131165201;
        public static final int desc_list_item_icon = 2131165215;
        public static final int err_network_failure_message = 2131165217;
        public static final int err_network_failure_title = 2131165216;
        public static final int error_config = 2131165219;
        public static final int gcm_deleted = 2131165226;
        public static final int gcm_error = 2131165224;
        public static final int gcm_message = 2131165223;
        public static final int gcm_recoverable_error = 2131165225;
        public static final int gcm_registered = 2131165221;
        public static final int gcm_unregistered = 2131165222;
        public static final int h_password = 2131165204;
        public static final int h_signInNote = 2131165202;
        public static final int h_username = 2131165203;
        public static final int hd = 2131165239;
        public static final int hlink = 2131165241;
        public static final int hlinkd = 2131165240;
        public static final int menu0 = 2131165185;
        public static final int menu1 = 2131165186;
        public static final int menu2 = 2131165187;
        public static final int menu3 = 2131165188;
        public static final int menu4 = 2131165189;
        public static final int menu5 = 2131165190;
        public static final int msg_exit = 2131165205;
        public static final int msg_signout = 2131165206;
        public static final int options_clear = 2131165234;
        public static final int options_exit = 2131165235;
        public static final int options_register = 2131165232;
        public static final int options_unregister = 2131165233;
        public static final int server_register_error = 2131165230;
        public static final int server_registered = 2131165228;
        public static final int server_registering = 2131165227;
        public static final int server_unregister_error = 2131165231;
        public static final int server_unregistered = 2131165229;
        public static final int tab1 = 2131165191;
        public static final int tab2 = 2131165192;
        public static final int tab3 = 2131165193;
        public static final int tab4 = 2131165194;
        public static final int title_activity_main = 2131165218;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
    }

    public static final class styleable {
        public static final int[] GalleryTheme = {16842828};
        public static final int GalleryTheme_android_galleryItemBackground = 0;
    }
}
