// Stand-in for Facebook Audience Network's Ad (com.facebook.ads.Ad): what every listener callback is handed.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
