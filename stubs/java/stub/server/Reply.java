// Stub: an answer of the stand-in bank server (HTTP status, content type, body, further headers).
package stub.server;

public final class Reply {
	public final int status;
	public final String contentType;
	public final String body;
	/** A binary body (an image); null for text answers. */
	public final byte[] bytes;
	/** Further response headers, e.g. Set-Cookie. */
	public final java.util.Map<String, String> headers = new java.util.LinkedHashMap<String, String>();
	/** Sent without a Content-Length (chunked), as some of the bank's pages are. */
	public boolean chunked;

	public Reply(int status, String contentType, String body) {
		this.status = status;
		this.contentType = contentType;
		this.body = body;
		this.bytes = null;
	}

	public Reply(int status, String contentType, byte[] bytes) {
		this.status = status;
		this.contentType = contentType;
		this.body = "";
		this.bytes = bytes;
	}

	public static Reply xml(int status, String body) {
		return new Reply(status, "text/xml;charset=UTF-8", body);
	}

	public static Reply json(int status, String body) {
		return new Reply(status, "application/json;charset=UTF-8", body);
	}

	public static Reply text(int status, String body) {
		return new Reply(status, "text/plain;charset=UTF-8", body);
	}
}
