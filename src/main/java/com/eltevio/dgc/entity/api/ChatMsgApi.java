package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.MsgInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

/**
 * 用户的消息列表
 */
public class ChatMsgApi extends CommonResult<List<MsgInfo>> {
}
