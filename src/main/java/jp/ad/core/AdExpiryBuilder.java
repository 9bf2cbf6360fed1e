package jp.ad.core;

/** AdExpiryインスタンスを生成するビルダー. */
final class AdExpiryBuilder {
    /** 回数. */
    int count;
    /** 時間. */
    long duration;
    /** リスナー. */
    AdEventListener listener;
    
    /**
     * 回数を設定します.
     *
     * @param newValue 回数.
     * @return ビルダー.
     */
    final AdExpiryBuilder setCount(int newValue) {
        // Unset values stay 0, 0 and null; one builder can create several AdExpiry instances.
        this.count = newValue;
        return this;
    }

    /**
     * 時間を設定します.
     *
     * @param newValue 時間.
     * @return ビルダー.
     */
    final AdExpiryBuilder setDuration(long newValue) {
        this.duration = newValue;
        return this;
    }
    
    /**
     * リスナーを設定します.
     *
     * @param newValue リスナー.
     * @return ビルダー.
     */
    final AdExpiryBuilder setListener(AdEventListener newValue) {
        this.listener = newValue;
        return this;
    }
    
}
