/*
 * Callback contract for a finished barcode scan, receiving the zxing decode result along with its
 * parsed form.
 */
package com.sollator.jxing;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * 扫码完成回调：原始结果、解析后的结果和扫到的图片（未开启缩略图时为 null）。
 */
public interface OnScannerCompletionListener {

    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
