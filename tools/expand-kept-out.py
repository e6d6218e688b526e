#!/usr/bin/env python3
"""Dev helper: replace folder entries of kept-out.txt by their children (files and subfolders),
so that single files can then be taken off the list. usage: tools/expand-kept-out.py FOLDER..."""
import os, sys
root = "src/main/java"
lines = open("kept-out.txt").read().splitlines()
for folder in sys.argv[1:]:
    folder = folder.rstrip("/")
    i = lines.index(folder)
    kids = sorted(os.path.join(folder, k) for k in os.listdir(os.path.join(root, folder)))
    lines[i:i + 1] = kids
open("kept-out.txt", "w").write("\n".join(lines) + "\n")
