// Stand-in for MoPub's GooglePlayServicesViewBinder (com.mopub.nativeads.GooglePlayServicesViewBinder): keeps the layout
// and accepts the view ids (see GooglePlayServicesAdRenderer: it never draws here).
package com.mopub.nativeads;

public class GooglePlayServicesViewBinder {
    public final int layoutId;

    GooglePlayServicesViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder mediaLayoutId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        public GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder(layoutId);
        }
    }
}
