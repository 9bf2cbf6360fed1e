/*
 * Hands out in-house ads in round-robin order, skipping any whose shown flag is set. The position
 * counter persists across calls and keeps growing, while the list size is read only once at
 * construction, so the ads list must not change size afterwards.
 */
package jp.ad.core;

import java.util.List;

/** 自社広告として表示する広告コンテンツを供給します. */
final class HouseAdSelector implements AdSupplier {
    /** 自社広告の情報. */
    final HouseAdInfo house;
    
    /** 自社広告の表示順序. */
    private int index;
    /** データ数. */
    private int count;
    
    /**
     * インスタンスを生成します.
     *
     * @param info このクラスが所持する自社広告の情報.
     */
    HouseAdSelector(HouseAdInfo info) {
        this.house = info;
        this.index = 0;
        this.count = 0;

        final List ads = info.ads;
        if (!ListUtils.isEmpty(ads)) {
            this.count = ads.size();
        }
    }

    @Override
    public final HouseAdContent next() {
        if (!house.isAvailable()) {
            return null;
        }
        /* データ全てを取得した場合は最初から取得する. */
        HouseAdContent item;
        /* 自社広告は表示済みフラグで表示するデータセットを限る. */
        List ads = house.ads;
        do {
            // Example: with three ads and index at 4, i is 1, and index becomes 5 for the next
            // call.
            int i = index % count;
            index++;
            item = (HouseAdContent) ads.get(i);
        } while (item.isShown());

        HouseAdInfo.log("select house ad info", new String[] {
            ", houseAdvertisementId:", String.valueOf(item.getAdId()),
            ", index:", String.valueOf(index),
        });

        return item;
    }
}
