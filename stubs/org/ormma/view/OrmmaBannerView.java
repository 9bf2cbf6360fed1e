/*
 * Stand-in for the ORMMA rich-media SDK's ORMMA-level ad web view (this obfuscated name), which
 * no registry serves.
 */
package org.ormma.a;

import android.content.Context;

public class a_2 extends b_2 {
    public a_2(Context context) {
        super(context);
    }
}
