/*
 * Shows refund records in a list: a status label and note, the amount, the apply time, and two
 * buttons. The look of the refund button, taken from the first row inflated, is put back on each
 * bind, and only a cancelled record (status 3) changes it. Clicks on either button report the row
 * position through the onSubscribe callback, if one is set.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.RecordListBean;

public class RefundMoneyAdapter extends MyAdapter<RecordListBean> {
	/**
	 * Public, and also settable through setOnBack. While it is null, button clicks do nothing.
	 */
	public onSubscribe onBack;
	private CharSequence refundBtnText;
	private ColorStateList refundBtnColor;
	private Drawable.ConstantState refundBtnBg;
	public RefundMoneyAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = View.inflate(mContext, R.layout.item_refund_record, null);
			// The first inflated row still has the layout's own button state, so its text, colours
			// and background are saved once as the defaults.
			if (refundBtnText == null) {
				TextView btn = (TextView) v.findViewById(R.id.item_refund_btn);
				refundBtnText = btn.getText();
				refundBtnColor = btn.getTextColors();
				// The constant state is kept so each row gets its own drawable from newDrawable,
				// not one instance shared across rows.
				refundBtnBg = btn.getBackground() != null ? btn.getBackground().getConstantState() : null;
			}
		}
		TextView item_1 = ViewHolder.get(v, R.id.item_refund_1);
		TextView item_2 = ViewHolder.get(v, R.id.item_refund_2);
		TextView item_3 = ViewHolder.get(v, R.id.item_refund_3);
		TextView item_4 = ViewHolder.get(v, R.id.item_refund_4);
		TextView btn_refund = ViewHolder.get(v, R.id.item_refund_btn);
		TextView btn_refund_cancel = ViewHolder.get(v, R.id.item_refund_cancel_btn);
		RecordListBean bean = getItem(position);
		// Only status 3 changes the refund button; it is reset to the layout state first so a
		// reused row does not keep the disabled "已取消" look.
		if (refundBtnText != null) {
			btn_refund.setBackgroundDrawable(refundBtnBg != null ? refundBtnBg.newDrawable() : null);
			btn_refund.setText(refundBtnText);
			btn_refund.setTextColor(refundBtnColor);
		}
		// Enabled again each time, because status 3 disables the button on a row that may be
		// reused.
		btn_refund.setEnabled(true);
		// Status 0 is pending, 1 succeeded, 2 failed and 3 cancelled. Any other value sets neither
		// item_1 nor item_4.
		switch (bean.getStatus()){
			case 0:
				item_1.setText("退款待处理");
				item_4.setText(mContext.getString(R.string.money_refund_3));
				break;
			case 1:
				item_1.setText("退款成功");
				item_4.setText(mContext.getString(R.string.money_refund_4));
				break;
			case 2:
				item_1.setText("退款申请失败");
				item_4.setText(mContext.getString(R.string.money_refund_5));
				break;
			case 3:
				item_1.setText("退款已取消");
				item_4.setText(mContext.getString(R.string.money_refund_6));
				btn_refund.setBackgroundResource(R.drawable.bianjiziliao_btn);
				btn_refund.setText("已取消");
				btn_refund.setTextColor(mContext.getResources().getColor(R.color.txt_three));
				btn_refund.setEnabled(false);
				break;
		}

		// The amount is concatenated with an empty string so it reaches setText as text.
		item_2.setText(bean.getAmount()+"");
		item_3.setText(bean.getApplyTime());

		// The position is captured at bind time, and the listeners are replaced on each bind, so a
		// recycled row reports its current record.
		btn_refund.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onBack != null){
					onBack.onSubscribeCallBack(position);
				}
			}
		});
		btn_refund_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onBack != null){
					onBack.onSubscribeCancelBack(position);
				}
			}
		});
		return v;
	}

	public void setOnBack(onSubscribe back) {
		this.onBack = back;
	}
	/**
	 * Callbacks for the refund button and the cancel button, each given the row position.
	 */
	public interface onSubscribe{
		void onSubscribeCallBack(int position);
		void onSubscribeCancelBack(int position);
	}
}
