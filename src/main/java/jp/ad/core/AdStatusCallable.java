package jp.ad.core;

import java.util.concurrent.Callable;

/** 非同期の広告状態取得処理. */
final class AdStatusCallable implements Callable {
    /** AdRequestTaskへの参照. */
    final AdRequestTask task;
    
    /**
     * インスタンスを生成します.
     * @param requestTask AdRequestTask.
     */
    AdStatusCallable(AdRequestTask requestTask) {
        this.task = requestTask;
    }
    
    /**
     * Any AdException from fetchEnvironment propagates unchanged to whoever runs call().
     */
    @Override
    public final Object call() throws AdException {
        return AdRequestTask.fetchEnvironment(task);
    }
}
