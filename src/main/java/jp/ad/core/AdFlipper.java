/*
 * Wraps the platform ViewFlipper so that an IllegalArgumentException thrown while detaching from a
 * window never reaches the caller; attaching behaves exactly as in the parent.
 */
package jp.ad.core;

import android.content.Context;
import android.widget.ViewFlipper;

/** ViewFlipperのラッパークラス. */
final class AdFlipper extends ViewFlipper {
    /**
     * インスタンスを生成します.
     * @param context コンテキスト.
     */
    AdFlipper(Context context) {
        super(context);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected final void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            /* 例外は無視する. */
        }
    }
}
