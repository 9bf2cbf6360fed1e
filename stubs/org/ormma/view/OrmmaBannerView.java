/*
 * Stand-in for the ORMMA rich-media SDK's ORMMA-level ad web view, which no registry serves.
 */
package org.ormma.view;

import android.content.Context;

public class OrmmaBannerView extends OrmmaView {
    public OrmmaBannerView(Context context) {
        super(context);
    }
}
