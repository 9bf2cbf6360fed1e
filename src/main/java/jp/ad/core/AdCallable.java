package jp.ad.core;

import java.util.concurrent.Callable;

/** 非同期の広告データ取得処理. */
final class AdCallable implements Callable {
    /** AdRequestTaskへの参照. */
    final AdRequestTask task;
    
    /**
     * インスタンスを生成します.
     * @param task AdRequestTask.
     */
    AdCallable(AdRequestTask task) {
        this.task = task;
    }
    
    /**
     * Any AdException from fetchDeliver propagates unchanged to whoever runs call().
     */
    @Override
    public final Object call() throws AdException {
        return AdRequestTask.fetchDeliver(task);
    }
}
