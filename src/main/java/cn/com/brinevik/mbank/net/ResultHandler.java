/*
 * Turns SAX events into record and field callbacks for subclasses. Each result element raises
 * depth and calls startRecord with the new depth; its end tag calls endRecord and then lowers
 * depth. Every other closing element except root goes to field with its trimmed text at the
 * current depth. For example, <root><status>1</status><result><code>11</code></result></root>
 * gives field(0, status, 1), startRecord(1), field(1, code, 11), endRecord(1).
 */
package cn.com.brinevik.mbank.net;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX处理器的公共部分：记录当前元素在result记录中的深度并收集元素文本，
 * 解析完成后由getResult交出结果对象。报文格式见XmlParser。
 */
public abstract class ResultHandler extends DefaultHandler {
	/** 当前所在的result记录层数，0为根元素下的报文头 */
	protected int depth = 0;
	/**
	 * Cleared at every tag, so a field sees only the text since the last tag. SAX may split one
	 * text node over several characters calls, hence the appending.
	 */
	private StringBuilder text = new StringBuilder();

	public abstract Object getResult();

	/** 一个result记录开始，level从1起 */
	protected void startRecord(int level) {
	}

	/** 一个result记录结束 */
	protected void endRecord(int level) {
	}

	/** 一个字段元素结束；level为0时是报文头字段 */
	protected abstract void field(int level, String name, String value);

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.setLength(0);
		if ("result".equals(qName)) {
			depth++;
			startRecord(depth);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if ("result".equals(qName)) {
			endRecord(depth);
			depth--;
		} else if (!"root".equals(qName)) {
			field(depth, qName, text.toString().trim());
		}
		text.setLength(0);
	}
}
