package mma.wallpaper.seesunset.lite;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int black_white = 2130837504;
        public static final int color = 2130837505;
        public static final int color_all = 2130837506;
        public static final int facebook = 2130837507;
        public static final int fb = 2130837508;
        public static final int gp = 2130837509;
        public static final int ic_launcher = 2130837510;
        public static final int icon = 2130837511;
        public static final int infobox = 2130837512;
        public static final int myadd = 2130837513;
        public static final int news_1 = 2130837514;
        public static final int playstore = 2130837515;
        public static final int set_wallpaper = 2130837516;
        public static final int spinner = 2130837517;
    }

    public static final class id {
        public static final int Button_Facebook = 2131230726;
        public static final int Button_Google_Play = 2131230727;
        public static final int Button_News = 2131230725;
        public static final int Button_Set_wallpaper = 2131230724;
        public static final int Button_gp = 2131230768;
        public static final int LinearLayout1 = 2131230730;
        public static final int My_Pref_Color_Button_bl = 2131230755;
        public static final int My_Pref_Color_Button_br = 2131230756;
        public static final int My_Pref_Color_Button_l = 2131230753;
        public static final int My_Pref_Color_Button_r = 2131230754;
        public static final int My_Pref_Color_Button_tl = 2131230751;
        public static final int My_Pref_Color_tr = 2131230752;
        public static final int RelativeLayout1 = 2131230728;
        public static final int TextView01 = 2131230722;
        public static final int TextView02 = 2131230760;
        public static final int TextView03 = 2131230765;
        public static final int TextView04 = 2131230764;
        public static final int button_My_Add = 2131230729;
        public static final int button_fb = 2131230767;
        public static final int button_info_ok = 2131230777;
        public static final int color_all = 2131230770;
        public static final int color_bg = 2131230769;
        public static final int def_color = 2131230773;
        public static final int imageView1 = 2131230720;
        public static final int linearLayout1 = 2131230771;
        public static final int linearLayout2 = 2131230774;
        public static final int myPrefSeekbar_Bird_Speed = 2131230747;
        public static final int myPrefSeekbar_Particle_Size = 2131230745;
        public static final int myPrefSeekbar_horizont = 2131230749;
        public static final int myPrefSpinner_Lake = 2131230737;
        public static final int myPrefSpinner_Particles = 2131230743;
        public static final int myPrefSpinner_Szene = 2131230739;
        public static final int myPrefSpinner_Szene_2 = 2131230741;
        public static final int myPrefSpinner_ausrichtung = 2131230733;
        public static final int myPrefSpinner_sky = 2131230735;
        public static final int myPrefTogleButton_Show_Birds = 2131230757;
        public static final int myPrefTogleButton_Show_Clouds = 2131230758;
        public static final int myPrefTogleButton_Show_Particles = 2131230759;
        public static final int scrollView1 = 2131230723;
        public static final int seekBar_Cloud_speed = 2131230766;
        public static final int seekBar_fps = 2131230763;
        public static final int select_color = 2131230772;
        public static final int textView1 = 2131230721;
        public static final int textView10 = 2131230748;
        public static final int textView11 = 2131230744;
        public static final int textView12 = 2131230746;
        public static final int textView2 = 2131230734;
        public static final int textView3 = 2131230736;
        public static final int textView4 = 2131230738;
        public static final int textView5 = 2131230761;
        public static final int textView6 = 2131230762;
        public static final int textView7 = 2131230731;
        public static final int textView8 = 2131230750;
        public static final int textView9 = 2131230742;
        public static final int textView_Scroll = 2131230732;
        public static final int textView_Szene_2 = 2131230740;
        public static final int textView_info_text = 2131230776;
        public static final int textView_info_titel = 2131230775;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
    }

    public static final class array {
        public static final int aligement = 2131165184;
        public static final int lake = 2131165189;
        public static final int particles_a = 2131165188;
        public static final int sky = 2131165185;
        public static final int szene = 2131165186;
        public static final int szene_2 = 2131165187;
    }

    public static final class layout {
        public static final int activity_launcher = 2130903040;
        public static final int activity_settings = 2130903041;
        public static final int colorpicker = 2130903042;
        public static final int infodialog = 2130903043;
    }

    public static final class string {
        public static final int NOTT_ALL = 2131034151;
        public static final int app_info = 2131034119;
        public static final int app_name = 2131034117;
        public static final int app_settings = 2131034120;
        public static final int bottom_left = 2131034144;
        public static final int bottom_right = 2131034145;
        public static final int color_settings = 2131034146;
        public static final int height_horizon = 2131034150;
        public static final int info_dialog_info = 2131034112;
        public static final int info_dialog_ok = 2131034113;
        public static final int kaufen = 2131034152;
        public static final int left = 2131034142;
        public static final int livewallpaper = 2131034118;
        public static final int particle = 2131034147;
        public static final int right = 2131034143;
        public static final int s_automatik_scroll = 2131034127;
        public static final int s_batteri = 2131034125;
        public static final int s_bird_speed = 2131034133;
        public static final int s_cloud_speed = 2131034132;
        public static final int s_fast = 2131034124;
        public static final int s_frames = 2131034121;
        public static final int s_lake = 2131034139;
        public static final int s_particle_size = 2131034134;
        public static final int s_performance = 2131034126;
        public static final int s_portrait_only = 2131034128;
        public static final int s_scroll = 2131034122;
        public static final int s_scroll_not_support = 2131034135;
        public static final int s_show_birds = 2131034129;
        public static final int s_show_clouds = 2131034131;
        public static final int s_show_particles = 2131034130;
        public static final int s_sky = 2131034137;
        public static final int s_slow = 2131034123;
        public static final int s_szene = 2131034138;
        public static final int settings_bg_color_confirm = 2131034115;
        public static final int settings_bg_color_dialog = 2131034116;
        public static final int settings_default_color_confirm = 2131034114;
        public static final int silhouette_1 = 2131034148;
        public static final int silhouette_2 = 2131034149;
        public static final int top_left = 2131034140;
        public static final int top_right = 2131034141;
        public static final int wallpaper_ausrichtung = 2131034136;
    }

    public static final class xml {
        public static final int myglwallpaper = 2130968576;
        public static final int pref = 2130968577;
    }
}
