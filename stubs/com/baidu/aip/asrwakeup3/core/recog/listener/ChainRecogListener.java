/*
 * Stand-in for the Baidu speech demo core's ChainRecogListener
 * (com.baidu.aip.asrwakeup3.core.recog.listener, not served by Maven Central): the listener chain a
 * recognizer reports to. With no speech recognition here it never hears anything.
 */
package com.baidu.aip.asrwakeup3.core.recog.listener;

public class ChainRecogListener {
}
