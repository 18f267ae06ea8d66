/*
 * Doubly linked list of objects tracked by head, tail and count, whose Node cells also point back
 * to their owning list. addFirst and addLast go through insertBefore and insertAfter, and
 * removeFirst and removeLast go through removeNode. Each of these keeps head, tail and the links
 * consistent and adjusts count. newNode is the single place cells are created.
 */
package app.collection;

public abstract class ObjectLinkedList {
    protected Node head;
    protected Node tail;
    protected int count;

    public ObjectLinkedList() {
        head = null;
        tail = null;
        count = 0;
    }

    public void addFirst(Object object) {
        // On an empty list head is null, but insertBefore ignores the node when count is zero and
        // makes the new cell both head and tail.
        insertBefore(head, object);
    }

    public void addLast(Object object) {
        insertAfter(tail, object);
    }

    protected Node newNode(Object object) {
        return new Node(this, object);
    }

    /**
     * When the list is not empty, node must be a non-null cell of this list. Only the tail case
     * avoids node.next, which is null there.
     */
    protected void insertAfter(Node node, Object object) {
        Node new_node = newNode(object);
        if (count == 0) {
            head = new_node;
            tail = new_node;
        } else {
            if (node == tail) {
                new_node.previous = tail;
                tail.next = new_node;
                tail = new_node;
            } else {
                node.next.previous = new_node;
                new_node.next = node.next;

                node.next = new_node;
                new_node.previous = node;
            }
        }

        ++count;
    }

    protected void insertBefore(Node node, Object object) {
        Node new_node = newNode(object);
        if (count == 0) {
            head = new_node;
            tail = new_node;
        } else {
            if (node == head) {
                new_node.next = head;
                head.previous = new_node;
                head = new_node;
            } else {
                node.previous.next = new_node;
                new_node.previous = node.previous;

                node.previous = new_node;
                new_node.next = node;
            }
        }

        ++count;
    }

    public boolean isEmpty() {
        return count == 0 ? true : false;
    }

    public Object removeFirst() {
        return removeNode(head);
    }

    /**
     * Returns null for an empty list, so a null result cannot tell an empty list from a stored
     * null. Unlinking the only cell clears tail as well as head.
     */
    protected Object removeNode(Node node) {
        Object ret = null;

        if (count == 0) return ret;

        ret = node.object;
        if (node == head) {
            head = head.next;
            if (head == null) {
                tail = null;
            } else {
                head.previous = null;
            }
        } else {
            if (node == tail) {
                tail = tail.previous;
                tail.next = null;
            } else {
                node.previous.next = node.next;
                node.next.previous = node.previous;
            }
        }

        // Drops the cell's back-reference once it is unlinked.
        node.list = null;
        --count;
        return ret;
    }

    public Object removeLast() {
        return removeNode(tail);
    }

    public int size() {
        return count;
    }

    @Override
    public String toString() {
        // count * 6 is only an initial capacity guess, and the buffer grows as needed.
        StringBuffer sb = new StringBuffer(count * 6);

        sb.append("[");

        Node node = head;
        if (node != null) {
            sb.append(node.object);
            node = node.next;
        }

        while (node != null) {
            sb.append(", ");
            sb.append(node.object);
            node = node.next;
        }
        sb.append("]");

        return sb.toString();
    }

    public static class Node {
        protected ObjectLinkedList list;
        protected Object object;
        protected Node previous;
        protected Node next;

        protected Node(ObjectLinkedList list, Object object) {
            previous = null;
            next = null;
            this.list = list;
            this.object = object;
        }
    }
}
