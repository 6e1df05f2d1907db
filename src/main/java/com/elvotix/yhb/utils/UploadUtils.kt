/*
 * Uploads one file with optional text fields as a multipart/form-data POST and reports the server
 * reply through an RxJava Observable. Nothing runs until subscription. Each subscriber then opens
 * its own connection with a fresh UUID boundary, writes the text parts, the file part and the
 * closing boundary, and reads the whole response. The joined response text is emitted once,
 * followed by completion, while URL and I/O failures go to onError.
 */
package com.elvotix.yhb.utils

import android.util.Log
import io.reactivex.Observable
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID

object UploadUtils {

    private const val CHARSET = "utf-8"

    private const val PREFIX = "--"
    private const val LINE_END = "\r\n"
    /**
     * Used for both the connect and the read timeout, in milliseconds: 20 * 1000 = 20000 ms.
     */
    private const val TIME_OUT = 20 * 1000

    fun uploadFile(
        type: String,
        host: String?,
        file: File?,
        headerParams: Map<String, String>?,
        params: Map<String, String>?
    ): Observable<String> {
        // The lambda runs on the subscribing thread, so callers pick the network thread with
        // subscribeOn.
        return Observable.create<String> { ob ->
            val boundary = UUID.randomUUID().toString()
            try {
                val conn = URL(host).openConnection() as HttpURLConnection
                conn.readTimeout = TIME_OUT
                conn.connectTimeout = TIME_OUT
                conn.requestMethod = "POST"
                conn.setRequestProperty("Charset", CHARSET)
                conn.setRequestProperty("connection", "keep-alive")
                conn.setRequestProperty(
                    "Content-Type",
                    "multipart/form-data;boundary=$boundary"
                )
                // Caller headers are set after the defaults, so a Content-Type key here would
                // replace the multipart header and its boundary.
                headerParams?.forEach { (key, value) ->
                    conn.setRequestProperty(key, value)
                }

                conn.doInput = true
                conn.doOutput = true
                conn.useCaches = false

                // With a null file no body is written and no response is read, and the stream only
                // completes without emitting a value.
                file?.let {
                    val out = DataOutputStream(conn.outputStream)
                    val sb = StringBuilder()

                    sb.append(LINE_END)
                    // Each text part is the boundary line, its headers, an empty line, then the
                    // value and a line end, so every value sits between two boundary lines.
                    params?.forEach { (key, value) ->
                        sb.apply {
                            append(PREFIX)
                            append(boundary)
                            append(LINE_END)
                            append("Content-Disposition: form-data; name=\"")
                            append(key)
                            append("\"")
                            append(LINE_END)
                            append("Content-Type: text/plain; charset=$CHARSET")
                            append(LINE_END)
                            append("Content-Transfer-Encoding: 8bit")
                            append(LINE_END)
                            append(LINE_END)
                            append(value)
                            append(LINE_END)
                        }
                    }

                    sb.apply {
                        append(PREFIX)
                        append(boundary)
                        append(LINE_END)
                        // The type argument becomes the form field name of the file part, and the
                        // file bytes follow directly after the blank line that ends these headers.
                        append("Content-Disposition: form-data; name=\"" + type + "\"; filename=\"")
                        append(it.name)
                        append("\"")
                        append(LINE_END)
                        append("Content-Type: application/octet-stream; charset=$CHARSET")
                        append(LINE_END)
                        append(LINE_END)

                    }

                    out.write(sb.toString().toByteArray())

                    val inputStream = FileInputStream(file)
                    try {
                        val buffer = ByteArray(1024)
                        Log.i("cky", "total=" + it.length())
                        var len: Int
                        // Copies the file in 1024-byte chunks, writing only the len bytes each
                        // read returned, so a short last chunk is not padded with stale buffer
                        // bytes.
                        while (inputStream.read(buffer).also { len = it } != -1) {
                            out.write(buffer, 0, len)
                        }
                    } finally {
                        inputStream.close()
                    }

                    out.write(LINE_END.toByteArray())
                    // The closing delimiter is the boundary with "--" on both sides, which ends
                    // the multipart body.
                    out.write("$PREFIX$boundary$PREFIX$LINE_END".toByteArray())
                    out.flush()
                    // The builder is cleared and reused to collect the response, and lines are
                    // joined without their line breaks.
                    sb.setLength(0)
                    // Reading conn.inputStream sends the request and waits for the reply, and an
                    // error status from the server surfaces here as an IOException that reaches
                    // onError.
                    val reader = BufferedReader(
                        InputStreamReader(conn.inputStream)
                    )
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                    reader.close()
                    out.close()
                    conn.disconnect()
                    ob.onNext(sb.toString())
                }
                ob.onComplete()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                ob.onError(e)
            } catch (e: IOException) {
                e.printStackTrace()
                ob.onError(e)
            }
        }
    }

}
