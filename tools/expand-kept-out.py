#!/usr/bin/env python3
"""Dev helper: replace folder entries of kept-out.txt by their first-commit children (files and
subfolders), so that single files can then be taken off the list. usage: tools/expand-kept-out.py FOLDER..."""
import subprocess, sys
FIRST = "58331008a8baecf3c773e99aeddf262f6a87cbd8"
root = "src/main/java/"
files = subprocess.run(["git", "ls-tree", "-r", "--name-only", FIRST, root], capture_output=True, text=True, check=True).stdout.split()
lines = open("kept-out.txt").read().splitlines()
for folder in sys.argv[1:]:
    folder = folder.rstrip("/")
    i = lines.index(folder)
    kids = sorted({f[len(root):].split("/")[:folder.count("/") + 2] and "/".join(f[len(root):].split("/")[:folder.count("/") + 2])
                   for f in files if f.startswith(root + folder + "/")})
    lines[i:i + 1] = kids
open("kept-out.txt", "w").write("\n".join(lines) + "\n")
