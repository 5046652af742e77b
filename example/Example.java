/*
 * Starts a loopback Netty server and client, wraps the server's accepted child channel in a
 * NettyConnection and calls its methods, then sets and reads Player fields by name using string
 * values. The accepted channel reaches main through a CompletableFuture, so the connection is
 * built only after the client has connected and the child handler has been added.
 */
import static java.nio.charset.StandardCharsets.UTF_8;

import com.bean.entity.EntityObject;
import com.bean.net.NettyConnection;
import io.netty.bootstrap.*;
import io.netty.buffer.*;
import io.netty.channel.*;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.*;
import java.util.concurrent.CompletableFuture;

/**
 * 示例: 用NettyConnection包装本机服务端接受的通道
 */
public class Example {
	public static class Player extends EntityObject {
		public int lv;
	}

	public static void main(String[] args) throws Exception {
		EventLoopGroup group = new NioEventLoopGroup();
		CompletableFuture<Channel> accepted = new CompletableFuture<>();
		// Port 0 lets the system pick a free port, and the client connects to whatever
		// localAddress reports.
		Channel server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
				.childHandler(new ChannelOutboundHandlerAdapter() {
					public void handlerAdded(ChannelHandlerContext ctx) {
						accepted.complete(ctx.channel());
					}

					// Any outbound object, such as the String from sendMessage or the int from
					// sendError, becomes a newline-terminated UTF-8 line so the client can print
					// it as text.
					public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
						ctx.write(Unpooled.copiedBuffer(msg + "\n", UTF_8), promise);
					}
				}).bind("127.0.0.1", 0).sync().channel();
		Channel client = new Bootstrap().group(group).channel(NioSocketChannel.class)
				.handler(new SimpleChannelInboundHandler<ByteBuf>() {
					protected void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) {
						System.out.print("client received: " + msg.toString(UTF_8));
					}
				}).connect(server.localAddress()).sync().channel();
		NettyConnection conn = new NettyConnection(accepted.get());
		conn.setInfo("alice");
		System.out.println("check alice: " + conn.check("alice") + ", bob: " + conn.check("bob"));
		System.out.println("IP: " + conn.getIP() + ", equals: " + conn.equals(accepted.get()));
		conn.sendMessage("hello");
		conn.sendError(404);
		conn.dispose();
		client.closeFuture().sync();
		group.shutdownGracefully();
		Player player = new Player();
		player.setVariable("id", "7");
		player.setVariable("lv", "3");
		System.out.println("player " + player.getVariable("id") + " lv: " + player.getVariable("lv"));
	}
}
