// Stand-in for MoPub's GooglePlayServicesViewBinder (com.mopub.nativeads.GooglePlayServicesViewBinder): accepts the
// layout and the view ids and keeps none of them (see GooglePlayServicesAdRenderer: it never draws here).
package com.mopub.nativeads;

public class GooglePlayServicesViewBinder {
    GooglePlayServicesViewBinder() {
    }

    public static class Builder {
        public Builder(int layoutId) {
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
            return new GooglePlayServicesViewBinder();
        }
    }
}
