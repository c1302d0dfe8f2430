package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.MsgInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

/**
 * 与好友的聊天记录
 */
public class ChatRecord extends CommonResult<List<MsgInfo>> {
}
