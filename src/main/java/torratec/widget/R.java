package torratec.widget;

public final class R {
    public static final class xml {
        public static final int widget_info=0x7f040000;
    }
    public static final class layout {
        public static final int widget_layout=0x7f030000;
    }
    public static final class id {
        public static final int widget_imvatlas=0x7f020000;
        public static final int widget_imvfunc=0x7f020001;
        public static final int widget_imvlarge=0x7f020002;
        public static final int widget_imvmessier=0x7f020003;
        public static final int widget_imvmillen=0x7f020004;
        public static final int widget_imvnext=0x7f020005;
        public static final int widget_imvprev=0x7f020006;
        public static final int widget_imvskyatlas=0x7f020007;
        public static final int widget_imvurano=0x7f020008;
        public static final int widget_lab1=0x7f020009;
        public static final int widget_lab10=0x7f02000a;
        public static final int widget_lab100=0x7f02000b;
        public static final int widget_labcommon=0x7f02000c;
        public static final int widget_labconst=0x7f02000d;
        public static final int widget_labdata=0x7f02000e;
        public static final int widget_labname=0x7f02000f;
        public static final int widget_labngc=0x7f020010;
        public static final int widget_labpages=0x7f020011;
        public static final int widget_labtype=0x7f020012;
        public static final int widget_panel1=0x7f020013;
        public static final int widget_panel2=0x7f020014;
        public static final int widget_panel3=0x7f020015;
        public static final int widget_pgbar=0x7f020016;
    }
    public static final class drawable {
        public static final int atlas=0x7f010000;
        public static final int icon=0x7f010001;
        public static final int millenium=0x7f010002;
        public static final int red=0x7f010003;
        public static final int skyatlas=0x7f010004;
        public static final int uranometria=0x7f010005;
        public static final int widget_lab100_background=0x7f010006;
        public static final int widget_lab10_background=0x7f010007;
        public static final int widget_lab1_background=0x7f010008;
        public static final int widget_labcommon_background=0x7f010009;
        public static final int widget_labconst_background=0x7f01000a;
        public static final int widget_labdata_background=0x7f01000b;
        public static final int widget_labname_background=0x7f01000c;
        public static final int widget_labngc_background=0x7f01000d;
        public static final int widget_labpages_background=0x7f01000e;
        public static final int widget_labtype_background=0x7f01000f;
        public static final int widget_panel1_background=0x7f010010;
        public static final int widget_panel2_background=0x7f010011;
        public static final int widget_panel3_background=0x7f010012;
    }
}
