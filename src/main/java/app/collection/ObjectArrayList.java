/*
 * Growable array of objects held in the first count slots of elements, with the rest as spare
 * capacity. add appends through insert, which checks the index, grows the array with
 * ensureCapacity and shifts later elements right. contains searches with findIndex. No method here
 * lowers count.
 */
package app.collection;

public class ObjectArrayList {
    protected Object[] elements;
    protected int count;

    public ObjectArrayList() {
        elements = null;
        count = 0;
        elements = new Object[2];
    }

    public ObjectArrayList(int capacity) {
        elements = null;
        count = 0;
        // A negative capacity throws on allocation. Zero is allowed, and the first insert then
        // grows the array to one slot, since 0 * 2 is below the required 1.
        elements = new Object[capacity];
    }

    /**
     * Returns the first matching index, walking forward from begin when direction is true or
     * backward to 0 when false, else -1. A null object matches by identity and any other object by
     * equals.
     */
    private int findIndex(Object object, int begin, boolean direction) {
        int ret = -1;

        // Any begin outside [0, count) means not found, so every begin on an empty list does.
        if (begin < 0 || begin >= count) return ret;
        if (direction) {
            int index = begin;
            if (object == null) {
                while (index < count) {
                    if (elements[index] == null) {
                        ret = index;
                        break;
                    }
                    ++index;
                }
            } else {
                while (index < count) {
                    if (object.equals(elements[index])) {
                        ret = index;
                        break;
                    }
                    ++index;
                }
            }
        } else {
            int index = begin;
            if (object == null) {
                while (index >= 0) {
                    if (elements[index] == null) {
                        ret = index;
                        break;
                    }
                    --index;
                }
            } else {
                while (index >= 0) {
                    if (object.equals(elements[index])) {
                        ret = index;
                        break;
                    }
                    --index;
                }
            }
        }
        return ret;
    }

    public void add(Object object) {
        insert(object, count);
    }

    public boolean contains(Object object) {
        return findIndex(object, 0, true) >= 0 ? true : false;
    }

    public void ensureCapacity(int capacity) {
        if (capacity > elements.length) {
            // Doubles the length, or jumps straight to the request if doubling falls short: length
            // 4 asked for 5 gives 8, and asked for 11 gives 11.
            int new_len = elements.length * 2;
            if (new_len < capacity) {
                new_len = capacity;
            }

            Object[] new_elements = new Object[new_len];
            for (int cnt = 0; cnt < count; ++cnt) {
                new_elements[cnt] = elements[cnt];
            }
            elements = new_elements;
        }
    }

    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IllegalArgumentException("required: (index >= 0 && index < size) but: (index = " + index + ", size = " + count + ")");
        }

        return elements[index];
    }

    public int capacity() {
        return elements.length;
    }

    public void insert(Object object, int index) {
        if (index < 0 || index > count) {
            throw new IllegalArgumentException("required: (index >= 0 && index <= size) but: (index = " + index + ", size = " + count + ")");
        }

        ensureCapacity(count + 1);

        // Moves from the end down to index so nothing is overwritten before it is copied.
        for (int cnt = count; cnt > index; --cnt) {
            elements[cnt] = elements[cnt - 1];
        }

        elements[index] = object;
        ++count;
    }

    public int size() {
        return count;
    }
}
