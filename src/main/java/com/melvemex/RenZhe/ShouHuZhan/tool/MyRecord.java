/*
 * Wraps a record store so that each named file holds a single record of values encoded with
 * DataOutputStream. Writes queue values into a shared byte buffer through the add methods; save
 * then stores the buffer as record 1 and discards it. Reads fetch record 1 and decode it with a
 * DataInputStream in the same order it was written. The getInitData methods return a stored value
 * or, when none exists, store the given default and return it. There is one instance, and every
 * instance method is synchronized on it, because the open store and the buffer are shared state.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.loon.framework.android.game.core.store.InvalidRecordIDException;
import org.loon.framework.android.game.core.store.RecordStore;
import org.loon.framework.android.game.core.store.RecordStoreException;
import org.loon.framework.android.game.core.store.RecordStoreFullException;
import org.loon.framework.android.game.core.store.RecordStoreNotFoundException;
import org.loon.framework.android.game.core.store.RecordStoreNotOpenException;

public class MyRecord {

	/**
	 * Holds the store from the last open; it is replaced on each open and is only meaningful
	 * between an open and the matching close.
	 */
	private RecordStore rs;
	// 数据流
	private ByteArrayOutputStream baos = null;
	// 数据输出流
	private DataOutputStream dos = null;

	/**
	 * Private, so all access goes through getInstance or the static mr.
	 */
	private MyRecord() {

	}

	/**
	 * 
	 * 存储N个不等长度的字符串数组
	 * 
	 * @param fileName
	 *            需要存储的文件名称
	 * @param contents
	 *            不等长的数字数组
	 */
	public synchronized void saveUTFs(String fileName, String[] contents) {
		// Layout is an int count followed by that many UTF strings, the format getInitDataStrings
		// reads back.
		synchronized (mr) {
			mr.open(fileName);
			mr.addInt(contents.length);
			for (int i = 0; i < contents.length; i++) {
				mr.addString(contents[i]);
			}
			mr.save(fileName);
			mr.close();
		}
	}

	/**
	 * 存储单个字符的数据
	 * 
	 * @param fileName
	 * @param content
	 */
	public synchronized void saveUTFs(String fileName, String content) {
		// Writes a bare UTF string with no count, the format getInitDataString reads back.
		synchronized (mr) {
			mr.open(fileName);
			mr.addString(content);
			mr.save(fileName);
			mr.close();
		}
	}

	public synchronized String[] getInitDataStrings(String fileName) {
		synchronized (mr) {
			String[] data = null;
			byte[] da = null;
			mr.open(fileName);
			if (mr.read(fileName) == null) {
				/* 没有存储 */
				data = null;
			} else {
				da = mr.read(fileName);
				ByteArrayInputStream bais = new ByteArrayInputStream(da);
				DataInputStream dis = new DataInputStream(bais);
				try {
					// If the data ends early, the trace is printed and the array comes back with
					// its remaining entries null; if even the count cannot be read, null is
					// returned.
					int size = dis.readInt();
					data = new String[size];
					for (int i = 0; i < data.length; i++) {
						data[i] = dis.readUTF();
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				try {
					bais.close();
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				mr.close();
			}
			return data;
		}
	}

	/**
	 * 
	 * 存储单个Boolean值
	 * 
	 * @param fileName
	 * @param data
	 */
	public synchronized void saveBoolean(String fileName, boolean data) {
		synchronized (mr) {
			mr.open(fileName);
			mr.addBoolean(data);
			mr.save(fileName);
			mr.close();
		}
	}

	/**
	 * 
	 * 存储单个int数值
	 * 
	 * @param fileName
	 * @param data
	 */
	public synchronized void saveInt(String fileName, int data) {
		synchronized (mr) {
			mr.open(fileName);
			mr.addInt(data);
			mr.save(fileName);
			mr.close();
		}
	}

	/**
	 * 
	 * 存储一个数值数组
	 * 
	 * @param fileName
	 * @param data
	 */
	public synchronized void saveInt(String fileName, int[] data) {
		synchronized (mr) {
			mr.open(fileName);
			// No length prefix is written, so a reader must already know how many ints to expect,
			// as getInitData(String, int[]) does through its array's length.
			for (int i = 0; i < data.length; i++) {
				mr.addInt(data[i]);
			}
			mr.save(fileName);
			mr.close();
		}
	}

	/**
	 * 
	 * 读取单个数值
	 * 
	 * @param fileName
	 */
	public synchronized int readInt(String fileName) {
		synchronized (mr) {
			mr.open(fileName);
			byte[] da = mr.read(fileName);
			int data = 0;
			// Returns 0 when the file has no record, which callers cannot tell apart from a stored
			// 0.
			if (da == null) {
				mr.close();
				return data;
			}
			ByteArrayInputStream bais = new ByteArrayInputStream(da);
			DataInputStream dis = new DataInputStream(bais);
			try {
				data = dis.readInt();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			try {
				bais.close();
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mr.close();
			return data;
		}

	}

	/**
	 * 初始化数据获取
	 * 
	 * @param fileName
	 * @param data
	 * @return
	 */
	public synchronized int[] getInitData(String fileName, int[] data) {
		synchronized (mr) {
			byte[] da = null;
			mr.open(fileName);
			// On first use the default array is stored and returned unchanged; on later uses its
			// elements are overwritten in place from the record, so the caller's array is both
			// input and output.
			if (mr.read(fileName) == null) {
				/* 没有存储 */
				mr.addArray(data);
				mr.save(fileName);
			} else {
				da = mr.read(fileName);
				ByteArrayInputStream bais = new ByteArrayInputStream(da);
				DataInputStream dis = new DataInputStream(bais);
				try {
					// If the record holds fewer ints than data.length, reading stops at the
					// exception and the rest keep their current values; e.g. a 3-int record read
					// into a 5-element array fills 3.
					for (int i = 0; i < data.length; i++) {
						data[i] = dis.readInt();
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				try {
					bais.close();
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			mr.close();
			return data;
		}
	}

	/**
	 * 初始化数据获取
	 * 
	 * @param fileName
	 * @param data
	 * @return
	 */
	public synchronized int getInitData(String fileName, int data) {
		synchronized (mr) {
			byte[] da = null;
			mr.open(fileName);
			// On a decode failure the passed default is returned unchanged.
			if (mr.read(fileName) == null) {
				/* 没有存储 */
				mr.addInt(data);
				mr.save(fileName);
			} else {
				da = mr.read(fileName);
				ByteArrayInputStream bais = new ByteArrayInputStream(da);
				DataInputStream dis = new DataInputStream(bais);
				try {
					data = dis.readInt();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				try {
					bais.close();
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			mr.close();
			return data;
		}
	}

	/**
	 * 初始化数据获取
	 * 
	 * @param fileName
	 * @param data
	 * @return
	 */
	public synchronized boolean getInitData(String fileName, boolean data) {
		synchronized (mr) {
			byte[] da = null;
			mr.open(fileName);
			// Same pattern as the int version: a missing record stores and returns the default,
			// and a failed decode returns it unchanged.
			if (mr.read(fileName) == null) {
				/* 没有存储 */
				mr.addBoolean(data);
				mr.save(fileName);
			} else {
				da = mr.read(fileName);
				ByteArrayInputStream bais = new ByteArrayInputStream(da);
				DataInputStream dis = new DataInputStream(bais);
				try {
					data = dis.readBoolean();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				try {
					bais.close();
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			mr.close();
			return data;
		}
	}

	public synchronized String getInitDataString(String fileName, String data) {
		synchronized (mr) {
			byte[] da = null;
			mr.open(fileName);
			if (mr.read(fileName) == null) {
				/* 没有存储 */
				mr.addString(data != null ? data : "");
				mr.save(fileName);
			} else {
				da = mr.read(fileName);
				ByteArrayInputStream bais = new ByteArrayInputStream(da);
				DataInputStream dis = new DataInputStream(bais);
				try {
					data = dis.readUTF();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				try {
					bais.close();
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			mr.close();
			return data;
		}
	}

	/**
	 * Created when the class loads, so getInstance always returns the same object and every
	 * synchronized (mr) block shares one lock.
	 */
	private static final MyRecord mr = new MyRecord();

	public static synchronized MyRecord getInstance() {
		return mr;
	}

	public synchronized void open(String name) {
		synchronized (mr) {
			try {
				// The second argument true creates the store when it does not exist, so a first
				// read finds zero records instead of failing.
				rs = RecordStore.openRecordStore(name, true);
			} catch (RecordStoreFullException e) {
				e.printStackTrace();
			} catch (RecordStoreNotFoundException e) {
				e.printStackTrace();
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
		}

	}

	public synchronized void close() {
		try {
			if (rs != null) {
				rs.closeRecordStore();
			}
		} catch (RecordStoreNotOpenException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the buffer only when missing, so several add calls build up one record until save or
	 * closeStream clears it.
	 */
	public synchronized void initStream() {
		synchronized (mr) {
			if (baos == null)
				baos = new ByteArrayOutputStream();
			if (dos == null)
				dos = new DataOutputStream(baos);
		}

	}

	public synchronized void closeStream() {
		// Nulling both fields makes the next add start a fresh buffer, so bytes from one save
		// never leak into the next.
		if (baos != null) {
			try {
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			baos = null;
		}
		if (dos != null) {
			try {
				dos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			dos = null;
		}
	}

	/**
	 * 添加数据
	 * 
	 * @param b
	 */
	public synchronized void addInt(int b) {
		synchronized (mr) {
			initStream();
			try {
				dos.writeInt(b);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	public synchronized void addBoolean(boolean b) {
		synchronized (mr) {
			initStream();
			try {
				dos.writeBoolean(b);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	public synchronized void addArray(int[] values) {
		synchronized (mr) {
			initStream();
			for (int i = 0; i < values.length; i++) {
				try {
					dos.writeInt(values[i]);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public synchronized void addString(String s) {
		synchronized (mr) {
			initStream();
			try {
				dos.writeUTF(s);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 保存
	 * 
	 * @param fileName
	 */
	public synchronized void save(String fileName) {
		synchronized (mr) {
			byte[] data = null;
			// With nothing added, an empty buffer is created, so an empty record is saved.
			if (baos != null) {
				data = baos.toByteArray();
			} else {
				initStream();
				data = baos.toByteArray();
			}
			open(fileName);
			try {
				// Each file keeps its data in record 1: the first save adds it and later saves
				// overwrite it whole.
				if (rs.getNumRecords() == 0) {
					rs.addRecord(data, 0, data.length);
				} else {
					rs.setRecord(1, data, 0, data.length);
				}
			} catch (RecordStoreNotOpenException e) {
				e.printStackTrace();
			} catch (RecordStoreFullException e) {
				e.printStackTrace();
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
			closeStream();
			close();
		}

	}

	public synchronized byte[] read(String fileName) {
		synchronized (mr) {
			open(fileName);
			byte[] temp = null;
			try {
				// An empty store yields null, the signal each getInitData method uses to write its
				// default.
				if (rs.getNumRecords() == 0) {
					return null;
				}
				temp = rs.getRecord(1);
			} catch (RecordStoreNotOpenException e) {
				e.printStackTrace();
			} catch (InvalidRecordIDException e) {
				e.printStackTrace();
			} catch (RecordStoreException e) {
				e.printStackTrace();

			}
			close();
			return temp;
		}
	}

}
