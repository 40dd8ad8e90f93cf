/*
 * Marker view contract for the feedback screen, adding nothing to IBaseView.
 */
package com.eldaria.userterminal.fragment.customers.activity.feedback.view;

import com.eldaria.userterminal.base.IBaseView;

public interface IFeedbackView extends IBaseView {
}
