package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.content.CommonResult;

/**
 * 发送的聊天消息
 */
public class ChatMsg extends CommonResult<MsgInfo> {
}
