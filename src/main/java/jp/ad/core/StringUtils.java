package jp.ad.core;

import java.net.URLDecoder;

/** 文字列に関連した静的メソッドを提供します. */
final class StringUtils {
    /**
     * 文字列をUTF-8でURLデコードします.
     *
     * @param encodedString デコードする対象.
     * @return 変換後の文字列. 失敗した場合は空文字列.
     */
    static String decodeUrl(String encodedString) {
        String result = "";
        try {
            // A null input or a malformed escape fails like an unsupported encoding.
            result = URLDecoder.decode(encodedString, "utf-8");
        } catch (Exception e) {
            // 失敗した場合は空文字列のまま
        }
        // Empty string only if decoding did not assign a result.
        return result;
    }
    
    /**
     * NULLチェック用のユーティリティメソッド.
     * @param parameter 対象のパラメータ.
     * @return 空の場合はtrue. それ以外はfalse.
     */
    static final boolean isEmpty(CharSequence parameter) {
        return (parameter == null || parameter.length() == 0);
    }
    
    /**
     * NULLチェック用のユーティリティメソッド.
     * @param parameter 対象のパラメータ.
     * @return 空ではない場合はtrue. それ以外はfalse.
     */
    static final boolean isNotEmpty(CharSequence parameter) {
        // Exact negation of isEmpty; null counts as empty.
        return (parameter != null && parameter.length() > 0);
    }
}
