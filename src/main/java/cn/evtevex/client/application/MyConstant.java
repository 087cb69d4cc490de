/*
 * Holds broadcast action strings as mutable static fields, each value equal to its own field name.
 */
package cn.evtevex.client.application;

public class MyConstant {

	// 服务广播
	public static String BROADCAST_JUDGE = "BROADCAST_JUDGE";

	public static String BROADCAST_SERVICE = "BROADCAST_SERVICE";

	public static String BROADCAST_REGIST = "BROADCAST_REGIST";

	// 退出广播
	public static String BROADCAST_QUIT = "BROADCAST_QUIT";
	// 等待广播
	public static String BROADCAST_waiting = "BROADCAST_waiting";

}
