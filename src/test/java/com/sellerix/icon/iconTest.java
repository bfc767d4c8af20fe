package com.sellerix.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class iconTest {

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

	@Test(expected = FileNotFoundException.class)
	public void missingInputThrows() throws Exception {
		icon.parserXml2("fonts/missing.svg", new File(tmp.getRoot(), "strings.xml").getPath());
	}
}
