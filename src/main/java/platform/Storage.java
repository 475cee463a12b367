package platform;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * One record of a named record store, read or written as a data stream.
 */
public final class Storage {

    private final RecordStore store;
    private DataInputStream input;
    private ByteArrayOutputStream bytes;
    private DataOutputStream output;

    private Storage(RecordStore store) {
        this.store = store;
    }

    /**
     * Returns null when there is no such store.
     */
    public static Storage openRead(String name) {
        try {
            Storage storage = new Storage(RecordStore.openRecordStore(name, false));
            RecordEnumeration records = storage.store.enumerateRecords(null, null, false);
            if (records.hasNextElement()) {
                storage.input = new DataInputStream(new ByteArrayInputStream(records.nextRecord()));
            }
            records.destroy();
            return storage;
        } catch (RecordStoreException ex) {
            return null;
        }
    }

    /**
     * Creates the store, replacing one of the same name; what is written lands on close.
     */
    public static Storage openWrite(String name) {
        try {
            RecordStore.deleteRecordStore(name);
        } catch (RecordStoreException ex) {
            // there was none to replace
        }
        try {
            Storage storage = new Storage(RecordStore.openRecordStore(name, true));
            storage.bytes = new ByteArrayOutputStream();
            storage.output = new DataOutputStream(storage.bytes);
            return storage;
        } catch (RecordStoreException ex) {
            return null;
        }
    }

    /**
     * The stored record, or null when the store holds none.
     */
    public DataInputStream getInput() {
        return input;
    }

    public DataOutputStream getOutput() {
        return output;
    }

    public void close() throws IOException {
        try {
            if (output != null) {
                output.flush();
                byte[] data = bytes.toByteArray();
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException ex) {
            throw new IOException(ex.getMessage());
        }
    }

    /**
     * Closes the store without writing, after a read or write that failed.
     */
    public void release() {
        try {
            store.closeRecordStore();
        } catch (RecordStoreException ex) {
            // already closed
        }
    }
}
