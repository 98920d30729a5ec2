package com.zendevik.basesupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtilsTest {

	@Test
	public void sizeTextHasTwoDecimalsAndTheUnit() {
		assertEquals(".00B", FileUtils.ljxFormetFileSize(0));
		assertEquals("1000.00B", FileUtils.ljxFormetFileSize(1000));
		assertEquals("1.50KB", FileUtils.ljxFormetFileSize(1536));
		assertEquals("3.00MB", FileUtils.ljxFormetFileSize(3 * 1048576));
		assertEquals("2.00GB", FileUtils.ljxFormetFileSize(2L * 1073741824));
	}

	@Test
	public void folderSizeCountsNestedFilesAndDeleteDirEmptiesIt() throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image");
		new File(dir, "sub").mkdirs();
		write(new File(dir, "a.jpg"), 1024);
		write(new File(dir, "sub/b.jpg"), 512);
		assertEquals("1.50KB", FileUtils.ljxFormetFileSize(FileUtils.ljxgetFileSize(dir)));
		FileUtils.deleteDir(dir);
		assertFalse(dir.exists());
	}

	private static void write(File f, int n) throws Exception {
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[n]);
		out.close();
	}
}
