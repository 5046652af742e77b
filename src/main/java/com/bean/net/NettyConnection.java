/*
 * Wraps one Netty channel with an optional info object. Messages, error codes and error texts all
 * go straight to writeAndFlush, check matches a String info against a user name, and dispose
 * closes and clears the channel, so it must be the last call.
 */
package com.bean.net;

import io.netty.channel.Channel;
import java.net.InetSocketAddress;

/**
 * Netty通道的简单实现
 */
public class NettyConnection {

	private Channel channel;
	private Object info;

	public NettyConnection(Channel c) {
		this.channel = c;
	}

	public void setInfo(Object o) {
		info = o;
	}

	public Object getInfo() {
		return info;
	}

	public boolean check(String user) {
		if (info == null) {
			return false;
		}
		if (info instanceof String) {
			return info.equals(user);
		}
		return false;
	}

	public void sendMessage(Object msg) {
		channel.writeAndFlush(msg);
	}

	/**
	 * 发送错误码
	 */
	public void sendError(int code) {
		sendMessage(code);
	}

	/**
	 * 发送错误提示
	 */
	public void sendError(String errorStr) {
		sendMessage(errorStr);
	}

	/**
	 * 得到连接者的IP
	 */
	public String getIP() {
		// The cast expects the remote address to be an InetSocketAddress; any other address type
		// throws ClassCastException.
		return ((InetSocketAddress) channel.remoteAddress()).getAddress().getHostAddress();
	}

	public boolean equals(Channel chan) {
		return chan.equals(channel);
	}

	/**
	 * 释放资源
	 */
	public void dispose() {
		if (channel != null) {
			channel.close();
		}
		channel = null;
	}
}
