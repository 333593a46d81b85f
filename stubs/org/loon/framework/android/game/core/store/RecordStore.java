/*
 * Stand-in for the LGame engine's record store (org.loon.framework.android.game), not the real
 * library: only what this game calls, written from its callers.
 */
package org.loon.framework.android.game.core.store;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.loon.framework.android.game.LGameAndroid2DActivity;

/**
 * A named list of byte-array records with ids from 1, kept in a file in the app's private files
 * (so it survives a restart). Every change is written at once. Opening an open store returns the
 * same store; it closes when closed as many times as it was opened.
 */
public class RecordStore {

	private static final Map<String, RecordStore> OPEN = new HashMap<String, RecordStore>();

	private final String name;
	private final File file;
	private final List<byte[]> records = new ArrayList<byte[]>();
	private int openCount = 1;

	private RecordStore(String name, File file) {
		this.name = name;
		this.file = file;
	}

	public static RecordStore openRecordStore(String name, boolean createIfNecessary)
			throws RecordStoreException {
		File dir = new File(LGameAndroid2DActivity.getContext().getFilesDir(), "rms");
		File file;
		try {
			file = new File(dir, URLEncoder.encode(name, "UTF-8") + ".rs");
		} catch (UnsupportedEncodingException e) {
			throw new RecordStoreException(name, e);
		}
		synchronized (OPEN) {
			RecordStore rs = OPEN.get(name);
			if (rs != null) {
				synchronized (rs) {
					rs.openCount++;
				}
				return rs;
			}
			rs = new RecordStore(name, file);
			if (file.exists()) {
				try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
					for (int i = in.readInt(); i > 0; i--) {
						byte[] r = new byte[in.readInt()];
						in.readFully(r);
						rs.records.add(r);
					}
				} catch (IOException e) {
					throw new RecordStoreException("cannot read record store " + name, e);
				}
			} else if (!createIfNecessary) {
				throw new RecordStoreNotFoundException(name);
			} else {
				dir.mkdirs();
				rs.write();
			}
			OPEN.put(name, rs);
			return rs;
		}
	}

	public void closeRecordStore() throws RecordStoreException {
		synchronized (OPEN) {
			synchronized (this) {
				checkOpen();
				if (--openCount == 0) {
					OPEN.remove(name);
				}
			}
		}
	}

	public synchronized int getNumRecords() throws RecordStoreException {
		checkOpen();
		return records.size();
	}

	/** Adds a record and returns its id (the first is 1). */
	public synchronized int addRecord(byte[] data, int offset, int length) throws RecordStoreException {
		checkOpen();
		records.add(copy(data, offset, length));
		write();
		return records.size();
	}

	public synchronized void setRecord(int id, byte[] data, int offset, int length)
			throws RecordStoreException {
		checkRecord(id);
		records.set(id - 1, copy(data, offset, length));
		write();
	}

	public synchronized byte[] getRecord(int id) throws RecordStoreException {
		checkRecord(id);
		return records.get(id - 1).clone();
	}

	private void checkOpen() throws RecordStoreNotOpenException {
		if (openCount <= 0) {
			throw new RecordStoreNotOpenException(name);
		}
	}

	private void checkRecord(int id) throws RecordStoreException {
		checkOpen();
		if (id < 1 || id > records.size()) {
			throw new InvalidRecordIDException(String.valueOf(id));
		}
	}

	private static byte[] copy(byte[] data, int offset, int length) {
		byte[] r = new byte[length];
		System.arraycopy(data, offset, r, 0, length);
		return r;
	}

	/** Writes all records to a temporary file, then puts it in place of the store's file. */
	private void write() throws RecordStoreException {
		File tmp = new File(file.getPath() + ".tmp");
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
			out.writeInt(records.size());
			for (byte[] r : records) {
				out.writeInt(r.length);
				out.write(r);
			}
		} catch (IOException e) {
			tmp.delete();
			throw new RecordStoreException("cannot write record store " + name, e);
		}
		if (!tmp.renameTo(file)) {
			tmp.delete();
			throw new RecordStoreException("cannot write record store " + name);
		}
	}
}
