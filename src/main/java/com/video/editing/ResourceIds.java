/*
 * View ids read by Tab2Frament, HomeFrament and TestFragment, each the R.id of the same name.
 */
package com.video.editing;

import com.pobne.sihng.igol.R;

public final class ResourceIds {
    public static final int rv1 = R.id.rv1;
    public static final int rv2 = R.id.rv2;
    public static final int rv3 = R.id.rv3;
    public static final int wdsp = R.id.wdsp;
    public static final int edinput = R.id.edinput;
    public static final int frameLayout = R.id.frameLayout;
    public static final int topbar = R.id.topbar;
    public static final int btSingle = R.id.btSingle;
    public static final int btMultiNoCrop = R.id.btMultiNoCrop;
    public static final int btMultiCrop = R.id.btMultiCrop;
    public static final int btVideoMulti = R.id.btVideoMulti;
}
