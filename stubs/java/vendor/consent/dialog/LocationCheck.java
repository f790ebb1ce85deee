// Stand-in for the GDPR dialog library's GDPRLocationCheck (as vendor.consent.dialog.LocationCheck): the ways of
// telling where the user is; DEFAULT is the set the app passes. The plain stand-in dialog asks everyone.
package vendor.consent.dialog;

public enum LocationCheck {
    LOCALE;

    public static LocationCheck[] DEFAULT = {LOCALE};
}
