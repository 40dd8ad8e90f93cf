/*
 * Serializable public record of project settings: id, name, description, service phone, a jump
 * link, and int flags for refunds, union recharge, self card change, advertising and consume
 * status.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

public class PrjInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int projectId;

    public String projectName;
    public String projectDescript;
    public String serverTel;
    public int isRefund;   //0:可退款，1：不可退款

    public String unionJumpUrl;
    public int isUnionRecharge;
    public int isSelfChangeCard;//用户是否可以自行换卡，0：不允许，1：允许
    public int isAdvertising;//是否是广播设备，0：不是,1：广播1,如果为1跳转到相关页面
    public int isConsumeStatus;//是否是灯泡机0 不是，1是。
}
