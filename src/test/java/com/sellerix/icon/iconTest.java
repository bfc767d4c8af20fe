/*
 * Checks that icon.parserXml2 reads glyph lines from an SVG file and writes one string entry per
 * named glyph, mapping the name to its unicode escape; bad paths must throw.
 */
package com.sellerix.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class iconTest {

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void convertsEachNamedGlyph() throws Exception {
		File out = new File(tmp.getRoot(), "strings.xml");
		icon.parserXml2("fonts/icomoon.svg", out.getPath());
		String xml = Files.readString(out.toPath());
		// 空格字形没有glyph-name，不输出
		assertEquals(3, xml.split("<string ").length - 1);
		assertTrue(xml.contains("<string name=\"home\">&#xe900;</string>"));
		assertTrue(xml.contains("<string name=\"close\">&#xe902;</string>"));
	}

	@Test
	public void skipsLineWithoutUnicodeAndKeepsUtf8Names() throws Exception {
		File in = tmp.newFile("in.svg");
		// Only the second line, where unicode comes before glyph-name, is expected to give an
		// entry.
		Files.writeString(in.toPath(), "<glyph glyph-name=\"star\" unicode=\"&#xe903;\" d=\"M0 0z\" />\n"
				+ "<glyph unicode=\"&#xe904;\" glyph-name=\"h\u00e4uschen\" d=\"M0 0z\" />\n");
		File out = new File(tmp.getRoot(), "strings.xml");
		icon.parserXml2(in.getPath(), out.getPath());
		String xml = Files.readString(out.toPath());
		// Splitting on the opening tag gives one piece more than there are tags: one entry gives
		// two pieces, hence the minus one.
		assertEquals(1, xml.split("<string ").length - 1);
		// Files.readString decodes UTF-8, so the umlaut must be written as UTF-8.
		assertTrue(xml.contains("<string name=\"h\u00e4uschen\">&#xe904;</string>"));
	}

	@Test(expected = IOException.class)
	public void unwritableOutputThrows() throws Exception {
		// The output path is a directory, so it can't be opened as a file.
		icon.parserXml2("fonts/icomoon.svg", tmp.getRoot().getPath());
	}

	@Test(expected = FileNotFoundException.class)
	public void missingInputThrows() throws Exception {
		icon.parserXml2("fonts/missing.svg", new File(tmp.getRoot(), "strings.xml").getPath());
	}
}
