package com.eldaria.userterminal.fragment.wallet.activity.topUp.bean

class CouponBean {
     var id:String? = null //ID
     var name:String? = null //优惠卷名称
     /**
      * Kept as strings exactly as sent by the server.
      */
     var conpon_type:String? = null //符合条件的权益卡类型    S:次卡, T:时间卡, G:充值金额, 0:不限制
     var need_money:String? = null //消费满指定金额，0不限制 单位元
     var reduce_money:String? = null //减免金额， 默认两位小数 单位元
     var content:String? = null //描述
     var sort:String? = null //排序
     var send_num:String? = null //发送数量
     var status:String? = null //1正常,0禁用
     var is_deleted:String? = null //是否删除 0否 1是
     var end_at:String? = null //过期时间
     var start_at:String? = null //开始时间
     var create_at:String? = null //创建时间
     /**
      * Unlike the other fields this is an Int and defaults to 0, meaning not received.
      */
     var is_receive:Int = 0 //是否领取 0: 未领取 1: 未领取有效 2: 已领取过期 3: 已领取使用
}
