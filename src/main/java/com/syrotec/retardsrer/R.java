package com.syrotec.retardsrer;

public final class R {
    public static final class array {
        public static final int garedef=0x7f040004;
        public static final int ligneA=0x7f040005;
        public static final int ligneB=0x7f040006;
        public static final int ligneC=0x7f040007;
        public static final int ligneD=0x7f040008;
        public static final int ligneE=0x7f040009;
        public static final int lignes=0x7f040003;
        public static final int motifs=0x7f040000;
        public static final int pages=0x7f040001;
        public static final int quand=0x7f040002;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int preferences=0x7f020002;
        public static final int search=0x7f020003;
        public static final int view=0x7f020004;
    }

    public static final class id {
        public static final int add=0x7f080021;
        public static final int barAny=0x7f080001;
        public static final int barAny2=0x7f080011;
        public static final int date=0x7f08000d;
        public static final int dateRes=0x7f08000e;
        public static final int dateTxt=0x7f08000c;
        public static final int dateretard=0x7f080019;
        public static final int del=0x7f08001d;
        public static final int gare=0x7f080007;
        public static final int gareTxt=0x7f080006;
        public static final int hour=0x7f080013;
        public static final int last=0x7f08001e;
        public static final int ligne=0x7f080005;
        public static final int ligneTxt=0x7f080004;
        public static final int lignegare=0x7f080018;
        public static final int list=0x7f080017;
        public static final int list5=0x7f080002;
        public static final int motif=0x7f080009;
        public static final int motifTx=0x7f080008;
        public static final int motifmsg=0x7f08000b;
        public static final int motifmsgTxt=0x7f08000a;
        public static final int nb=0x7f080016;
        public static final int page=0x7f080015;
        public static final int pageTxt=0x7f080014;
        public static final int pref=0x7f080020;
        public static final int quand=0x7f08001c;
        public static final int quandTxt=0x7f08001b;
        public static final int search=0x7f08001f;
        public static final int send=0x7f080012;
        public static final int time=0x7f080010;
        public static final int timeText=0x7f08000f;
        public static final int timeretard=0x7f08001a;
        public static final int title=0x7f080000;
        public static final int top=0x7f080003;
    }

    public static final class layout {
        public static final int last=0x7f030000;
        public static final int main=0x7f030001;
        public static final int prefs=0x7f030002;
        public static final int results=0x7f030003;
        public static final int retard=0x7f030004;
        public static final int search=0x7f030005;
    }

    public static final class menu {
        public static final int options_add=0x7f070000;
        public static final int options_last=0x7f070001;
        public static final int options_search=0x7f070002;
    }

    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int gare=0x7f050004;
        public static final int hello=0x7f050000;
        public static final int ligne=0x7f050003;
        public static final int motif=0x7f050002;
        public static final int page=0x7f050006;
        public static final int quand=0x7f050005;
    }

    public static final class style {
        public static final int RER=0x7f060000;
    }
}
