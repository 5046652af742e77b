/*
 * Tests NettyConnection against EmbeddedChannel, whose readOutbound returns the written objects
 * unencoded, and against one real loopback socket for the IP lookup.
 */
package com.bean.net;

import static org.junit.Assert.*;

import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import org.junit.Test;

public class NettyConnectionTest {

	@Test
	public void testCheck() {
		NettyConnection conn = new NettyConnection(new EmbeddedChannel());
		assertFalse(conn.check("alice"));
		conn.setInfo("alice");
		assertTrue(conn.check("alice"));
		assertFalse(conn.check("bob"));
		// An integer info does not match its string form, so check("1") stays false.
		conn.setInfo(1);
		assertFalse(conn.check("1"));
	}

	@Test
	public void testSendMessage() {
		EmbeddedChannel ch = new EmbeddedChannel();
		new NettyConnection(ch).sendMessage("hello");
		assertEquals("hello", ch.readOutbound());
	}

	@Test
	public void testSendError() {
		EmbeddedChannel ch = new EmbeddedChannel();
		NettyConnection conn = new NettyConnection(ch);
		conn.sendError(404);
		conn.sendError("no such room");
		// Both messages are queued in call order and arrive as the raw int and String.
		assertEquals(404, (int) ch.readOutbound());
		assertEquals("no such room", ch.readOutbound());
	}

	@Test
	public void testEquals() {
		EmbeddedChannel ch = new EmbeddedChannel();
		// A connection compares equal to the very channel it wraps.
		assertTrue(new NettyConnection(ch).equals(ch));
		assertFalse(new NettyConnection(ch).equals(new EmbeddedChannel()));
	}

	@Test
	public void testDispose() {
		EmbeddedChannel ch = new EmbeddedChannel();
		NettyConnection conn = new NettyConnection(ch);
		conn.dispose();
		assertFalse(ch.isOpen());
		// A second dispose on an already closed channel must not throw.
		conn.dispose();
	}

	@Test
	public void testGetIP() throws Exception {
		try (ServerSocketChannel server = ServerSocketChannel.open().bind(new InetSocketAddress("127.0.0.1", 0));
				SocketChannel client = SocketChannel.open(server.getLocalAddress());
				SocketChannel accepted = server.accept()) {
			assertEquals("127.0.0.1", new NettyConnection(new NioSocketChannel(accepted)).getIP());
		}
	}
}
