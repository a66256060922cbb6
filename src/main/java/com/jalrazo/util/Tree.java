/*
 * Generic tree in which every node shares one HashMap from a data value to its node, so any node
 * can find any value without walking the tree. addNode(root, node) adds node under an existing
 * root, or first creates root as a child of this node. Because values are keys, a duplicate value
 * replaces the map entry and lookups then return the newest node. setParentNode builds a new node
 * above this one that shares the same map. toString prints each level indented four spaces more
 * than its parent.
 */
package com.jalrazo.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class Tree<T> {

 private static final Logger LOG = Logger.getLogger(Tree.class);
 private T data;
 private ArrayList<Tree<T>> nodes = new ArrayList<Tree<T>>();
 private Tree<T> parent = null;
 /**
  * Each constructor makes its own map, but addNode and setParentNode replace it with the map
  * shared by the tree.
  */
 private HashMap<T, Tree<T>> locate = new HashMap<T, Tree<T>>();
 private final static int indent = 4;

 public Tree(T data) {
  this.data = data;
  this.locate.put(data, this);
 }

 /**
  * Adds a node
  *
  * @param root
  * @param node
  */

 public void addNode(T root, T node) {
  // On a tree A, addNode("B", "C") with B unknown first adds B under A and then adds C under B.
  if (this.locate.containsKey(root)) {
   //found, add it to the tree 
   this.locate.get(root).addNode(node);
  } else {
   this.addNode(root).addNode(node);
  }
 }

 /**
  * Adds a node
  *
  * @param node
  * @return
  */

 public Tree<T> addNode(T node) {
  Tree<T> t = new Tree<T>(node);
  this.nodes.add(t);
  t.parent = this;
  // The child drops the map from its own constructor and writes into the shared table.
  t.locate = this.locate;
  this.locate.put(node, t);
  return t;
 }

 public T getData() {
  return this.data;
 }

 public Tree<T> getNode(T node) {
  return this.locate.get(node);
 }

 public Tree<T> getParent() {
  return parent;
 }

 public Collection<T> getSiblingNodes() {
  Tree<T> t = this.getParent();
  // This looks up the parent's data, so the result includes this node itself; on a node with no
  // parent it throws NullPointerException.
  return this.getNodesForNode(t.getData());
 }

 /**
  * Sets the parent node
  *
  * @param parentNode
  * @return
  */
 public Tree<T> setParentNode(T parentNode) {
  Tree<T> t = new Tree<T>(parentNode);
  t.nodes.add(this);
  this.parent = t;
  t.locate = this.locate;
  t.locate.put(this.data, this);
  t.locate.put(parentNode, t);
  return t;
 }

 public Collection<T> getNodesForNode(T rootNode) {
  Collection<T> nodes = new ArrayList<T>();
  // A value that is not in the shared map gives an empty collection.
  Tree<T> tree = this.getNode(rootNode);

  if (tree != null) {
   for (Tree<T> node : tree.nodes) {
    nodes.add(node.data);
   }
  }
  return nodes;
 }

 public Collection<Tree<T>> getNodes() {
  // Returns the live child list, so changes to it alter the tree.
  return this.nodes;
 }

 /**
  * Checks whether the particular node is a leaf node
  * @param node
  * @return
  */

 public boolean isLeafNode(T node) {
  // A value that is not in the shared map throws NullPointerException here.
  return this.locate.get(node).nodes.isEmpty();
 }

 @Override
 public String toString() {
  return this.printTree(0);
 }

 private String printTree(int increment) {
  String s = "";
  String inc = "";

  for (int i = 0; i < increment; i++) {
   inc = inc + " ";
  }

  s = inc + this.data;

  for (Tree<T> node : this.nodes) {
   // Each child is printed indent spaces deeper than its parent.
   s += "\n" + node.printTree(increment + indent);
  }

  return s;
 }// end printTree
}
