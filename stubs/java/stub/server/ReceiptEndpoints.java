// Stub: CC electronic-receipt image (svt/receiptImage.shtml?id=...), drawn as a PNG for the signed-in customer's own receipts in receipts.csv.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The image of receipt id is sent only to the customer who owns it (the telephone signed in under the request's
 * JSESSIONID cookie); any other request gets 403, an unknown id 404. The picture is a bar chart of the amount's
 * digits, so each receipt has its own image.
 */
final class ReceiptEndpoints {
	private ReceiptEndpoints() {
	}

	static void register(BankStubServer server) {
		server.onCcPath("svt/receiptImage.shtml", (request, s) -> image(request, s));
	}

	static Reply image(StubRequest request, BankStubServer server) throws IOException {
		String id = request.param("id");
		String owner = LoginEndpoints.sessionUser(request);
		for (String[] f : EshopEndpoints.rows(server.dataFile("receipts.csv"))) {
			if (f[0].equals(id)) {
				if (owner == null || !owner.equals(f[1])) {
					return Reply.text(403, "not your receipt");
				}
				return new Reply(200, "image/png", png(f[2]));
			}
		}
		return Reply.text(404, "no such receipt");
	}

	/** One 12-pixel column per digit of the amount, as tall as 10 + 8 x digit, dark on white. */
	static byte[] png(String amount) throws IOException {
		int width = 12 * amount.length();
		int height = 90;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < height; y++) {
			raw.write(0);
			for (int x = 0; x < width; x++) {
				int digit = amount.charAt(x / 12) - '0';
				boolean bar = x % 12 < 10 && height - y <= 10 + 8 * digit;
				int v = bar ? 40 : 255;
				raw.write(v);
				raw.write(v);
				raw.write(bar ? 120 : 255);
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		ByteArrayOutputStream idat = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		while (!deflater.finished()) {
			idat.write(buf, 0, deflater.deflate(buf));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
		DataOutputStream h = new DataOutputStream(ihdr);
		h.writeInt(width);
		h.writeInt(height);
		h.write(new byte[] {8, 2, 0, 0, 0});
		chunk(out, "IHDR", ihdr.toByteArray());
		chunk(out, "IDAT", idat.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] t = type.getBytes("US-ASCII");
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}
}
