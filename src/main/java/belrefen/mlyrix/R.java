package belrefen.mlyrix;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int color_tab_buttom=0x7f040001;
        public static final int lu=0x7f040003;
        public static final int menu_focused=0x7f040006;
        public static final int menu_normal=0x7f040005;
        public static final int menu_pressed=0x7f040007;
        public static final int nonlu=0x7f040004;
        public static final int transparent=0x7f040002;
        public static final int white=0x7f040000;
    }
    public static final class drawable {
        public static final int copy=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int icon_photos_tab=0x7f020003;
        public static final int icon_songs_tab=0x7f020004;
        public static final int icon_videos_tab=0x7f020005;
        public static final int important=0x7f020006;
        public static final int menu_selector=0x7f020007;
        public static final int photos_gray=0x7f020008;
        public static final int photos_white=0x7f020009;
        public static final int search=0x7f02000a;
        public static final int settings=0x7f02000b;
        public static final int share=0x7f02000c;
        public static final int songs_gray=0x7f02000d;
        public static final int songs_white=0x7f02000e;
        public static final int tab_bg_selected=0x7f02000f;
        public static final int tab_bg_selector=0x7f020010;
        public static final int tab_bg_unselected=0x7f020011;
        public static final int tab_divider=0x7f020012;
        public static final int tab_text_selector=0x7f020013;
        public static final int videos_gray=0x7f020014;
        public static final int videos_white=0x7f020015;
    }
    public static final class id {
        public static final int ad=0x7f070006;
        public static final int all=0x7f07000b;
        public static final int favoris=0x7f070001;
        public static final int loading=0x7f070008;
        public static final int partager=0x7f070004;
        public static final int pub=0x7f070005;
        public static final int puba=0x7f070009;
        public static final int song=0x7f07000a;
        public static final int search=0x7f07000d;
        public static final int texte=0x7f07000c;
        public static final int titre=0x7f070000;
        public static final int titre_article=0x7f070002;
        public static final int wait=0x7f070007;
        public static final int webView1=0x7f070003;
    }
    public static final class layout {
        public static final int article_item_lu=0x7f030000;
        public static final int article_item_nonlu=0x7f030001;
        public static final int detail=0x7f030002;
        public static final int favoris=0x7f030003;
        public static final int main=0x7f030004;
        public static final int main2=0x7f030005;
        public static final int ring=0x7f030006;
        public static final int shearch=0x7f030007;
        public static final int songs_layout=0x7f030008;
    }
    public static final class string {
        public static final int admob=0x7f050003;
        public static final int ajouter_favoris=0x7f05000d;
        public static final int app_name=0x7f050001;
        public static final int banner_id_admobe=0x7f050011;
        public static final int button_close=0x7f050013;
        public static final int button_partager=0x7f05000c;
        public static final int id_app=0x7f050004;
        public static final int linktones=0x7f050002;
        public static final int onglet_article=0x7f050005;
        public static final int onglet_favoris=0x7f050006;
        public static final int onglet_recherche=0x7f050007;
        public static final int ringtones=0x7f050000;
        public static final int sous_titre_app=0x7f05000f;
        public static final int suppr_favoris=0x7f05000e;
        public static final int text_exception=0x7f050012;
        public static final int texte_menu_parametres=0x7f05000b;
        public static final int texte_radio_1=0x7f050009;
        public static final int texte_radio_2=0x7f05000a;
        public static final int titre_activity_style=0x7f050008;
        public static final int titre_app=0x7f050010;
    }
    public static final class style {
        public static final int NewDialog=0x7f060003;
        public static final int Theme_Transparent=0x7f060002;
        public static final int item=0x7f060000;
        public static final int size_texte=0x7f060001;
    }
}
