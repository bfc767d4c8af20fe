/*
 * Converts an SVG font file into an XML string-resource file by scanning its text line by line
 * rather than parsing it as XML. main passes the fixed input and output paths to parserXml2, which
 * pulls each glyph's unicode value and glyph-name out of a line and adds them as a string element
 * under a resources root. It then hands the finished document to outFile, which writes it
 * pretty-printed as UTF-8 with text escaping turned off.
 */
package com.sellerix.icon;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class icon {

	private static String from_file = "./fonts/icomoon.svg";// 解析路径
	private static String out_file = "./strings.xml";// 输出路径

	/**
	 * 扫描解析Svg文件
	 * 
	 * @param argv
	 */
	public static void main(String argv[]) {
		System.out.println("开始扫描.....");
		try {
			parserXml2(from_file, out_file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("结束扫描");
	}

	/**
	 * 逐行读取Svg文件，取出每个glyph的unicode和glyph-name，
	 * 生成以resources为根节点的string资源文件。
	 * 
	 * @param fileName
	 * @param outFileName
	 * @throws IOException
	 */
	public static void parserXml2(String fileName, String outFileName) throws IOException {
		// 创建document对象
		Document documentWrite = DocumentHelper.createDocument();
		Element resourcesWrite = documentWrite.addElement("resources");
		FileReader reader = new FileReader(fileName, StandardCharsets.UTF_8);
		BufferedReader br = new BufferedReader(reader);
		String str = null;
		while ((str = br.readLine()) != null) {
			// 先通过unicode字段才是文字的字符集
			String temp = "<glyph unicode=\"";
			// 开头
			int valuestart = str.indexOf(temp) + temp.length();
			// 结尾
			int valueend = str.indexOf(";\"") + 1;
			// valuestart is computed before this check, so a line without the marker would
			// otherwise get a bogus start of -1 plus the marker length.
			if (str.indexOf(temp) < 0 || str.indexOf(";\"") < 0) {
				// 这行没有这个字段
				continue;
			}
			String value = null;
			if (valuestart <= valueend) {
				// For a line with unicode="&#xe900;" the value runs from after the opening quote
				// through the semicolon, giving &#xe900;.
				value = str.substring(valuestart, valueend);
			}
			// 对应的图片名字字段
			String nametemp = "glyph-name=\"";
			// 开头
			if (str.indexOf(nametemp) <= 0) {
				// Because the test is <= 0, a glyph-name at column zero is also skipped.
				continue;
			}
			int namestart = str.indexOf(nametemp) + nametemp.length();
			// 结尾
			int nameend = str.indexOf("\" d=\"");
			// The name must be followed directly by a d attribute, or the line is dropped.
			if (namestart < 0 || nameend < 0) {
				// 这行没有这个字段
				continue;
			}
			String name = null;
			if (namestart <= nameend) {
				name = str.substring(namestart, nameend);
			}
			System.out.println(name + ">>>>>" + value);

			// A null here means an end marker came before its start marker.
			if (name == null || value == null) {
				// 没字段，也算了
				continue;
			}
			// Lines that pass every check each add one string element, in file order, and repeated
			// names are not merged.
			Element stringWrite = resourcesWrite.addElement("string");
			System.out.println("逐行扫描中");
			stringWrite.addAttribute("name", name);
			stringWrite.addText(value);
		}
		br.close();
		reader.close();
		outFile(documentWrite, outFileName);
	}

	public static void outFile(Document documentWrite, String outFileName) throws IOException {
		File f = new File(outFileName);
		if (!f.exists()) {
			f.createNewFile();
		}
		// 设置文件编码
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding("utf-8");
		try {
			// 创建XMLWriter对象,指定了写出文件及编码格式
			Writer fileWriter = new FileWriter(f, StandardCharsets.UTF_8);
			// Escaping is off, so entity text such as &#xe900; is written as-is and not as
			// &amp;#xe900;.
			XMLWriter xmlWriter = new XMLWriter(fileWriter, format);
			// 不使用转义特殊字符
			xmlWriter.setEscapeText(false);

			// 写入
			xmlWriter.write(documentWrite);
			xmlWriter.close();
		} catch (IOException e) {
			// Write errors are printed here and passed on to the caller.
			System.out.println(e.getMessage());
			// main catches this and prints the stack trace.
			throw e;
		}
	}

}
