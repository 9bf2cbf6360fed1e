package jp.ad.core;

/** 広告供給者. */
interface AdSupplier {
    /**
     * 次の広告コンテンツを取得します. 取得できない場合はnull.
     * @return 内部広告コンテンツ.
     */
    HouseAdContent next();
}
