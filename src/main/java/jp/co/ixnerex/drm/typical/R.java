package jp.co.ixnerex.drm.typical;

public final class R {

    private R() {}

    public static final class id {
        public static final int wsdrm_typical_message2=0x7f0908c9;
        public static final int wsdrm_typical_placeholder=0x7f0908ca;
        public static final int wsdrm_typical_warning_text=0x7f0908cb;

        private id() {}
    }

    public static final class layout {
        public static final int wsdrm_typical_ssl_warning=0x7f0c0212;
        public static final int wsdrm_typical_ssl_warning_item=0x7f0c0213;

        private layout() {}
    }

    public static final class string {
        public static final int app_name=0x7f100090;
        public static final int wsdrm_browser_acquiring_rights=0x7f10078b;
        public static final int wsdrm_browser_acquiring_web_page=0x7f10078c;
        public static final int wsdrm_typical_content_titleC_bitRate=0x7f10078e;
        public static final int wsdrm_typical_content_titleC_split=0x7f10078f;
        public static final int wsdrm_typical_content_titleC_title=0x7f100790;
        public static final int wsdrm_typical_content_titleCompose=0x7f100791;
        public static final int wsdrm_typical_dlgSecurityWarningContinue=0x7f100792;
        public static final int wsdrm_typical_dlgSecurityWarningMessage1=0x7f100793;
        public static final int wsdrm_typical_dlgSecurityWarningMessage2=0x7f100794;
        public static final int wsdrm_typical_dlgSecurityWarningMessage2a=0x7f100795;
        public static final int wsdrm_typical_dlgSecurityWarningTitle=0x7f100796;
        public static final int wsdrm_typical_licenseBefore=0x7f100797;
        public static final int wsdrm_typical_licenseExpired=0x7f100798;
        public static final int wsdrm_typical_licenseNeverExpire=0x7f100799;
        public static final int wsdrm_typical_licenseNotAcquired=0x7f10079a;
        public static final int wsdrm_typical_licenseNotEffective=0x7f10079b;
        public static final int wsdrm_typical_licenseRemainingCount0=0x7f10079c;
        public static final int wsdrm_typical_licenseRemainingCountN=0x7f10079d;
        public static final int wsdrm_typical_licenseUntil=0x7f10079e;
        public static final int wsdrm_typical_ssl_date_invalid=0x7f10079f;
        public static final int wsdrm_typical_ssl_expired=0x7f1007a0;
        public static final int wsdrm_typical_ssl_id_mismatch=0x7f1007a1;
        public static final int wsdrm_typical_ssl_invalid=0x7f1007a2;
        public static final int wsdrm_typical_ssl_not_yet_valid=0x7f1007a3;
        public static final int wsdrm_typical_ssl_unknown=0x7f1007a4;
        public static final int wsdrm_typical_ssl_untrusted=0x7f1007a5;
        public static final int wsdrm_typical_ssl_warning_item=0x7f1007a6;

        private string() {}
    }

}
