// Plain stand-in for Firebase Dynamic Links: the built link (here the long link, no shortening service).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
